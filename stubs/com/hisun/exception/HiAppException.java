package com.hisun.exception;

/**
 * Stand-in for the hosting platform's application error: a level, an error code and a message.
 */
public class HiAppException extends HiException {
	public HiAppException(int level, String code, String message) {
		super(code + " " + message, null);
	}
}
