package com.hisun.util;

/**
 * Stand-in for the hosting platform's string utility.
 */
public class HiStringUtils {
	/* 以参数填入 %s */
	public static String format(String pattern, Object... args) {
		return String.format(pattern, args);
	}
}
