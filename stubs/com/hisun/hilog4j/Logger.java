package com.hisun.hilog4j;

/**
 * Stand-in for the hosting platform's logger: each line goes to stderr.
 */
public class Logger {
	public void error(String msg) {
		System.err.println("ERROR " + msg);
	}

	public void info(String msg) {
		System.err.println("INFO " + msg);
	}
}
