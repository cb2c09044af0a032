package com.hisun.exception;

/**
 * Stand-in for the hosting platform's checked exception, which an atom function throws back to
 * the platform.
 */
public class HiException extends Exception {
	public HiException(String message, Throwable cause) {
		super(message, cause);
	}
}
