package com.hisun.hilog4j;

import com.hisun.message.HiMessage;

/**
 * Stand-in for the hosting platform's log: one logger for a message.
 */
public class HiLog {
	public static Logger getLogger(HiMessage mess) {
		return new Logger();
	}
}
