package com.hisun.message;

import com.hisun.database.HiDataBaseUtil;

/**
 * Stand-in for the hosting platform's message context: the current message and the database
 * utility.
 */
public class HiMessageContext {
	private final HiMessage currentMsg = new HiMessage();
	private final HiDataBaseUtil dataBaseUtil = new HiDataBaseUtil();

	public HiMessage getCurrentMsg() {
		return currentMsg;
	}

	public HiDataBaseUtil getDataBaseUtil() {
		return dataBaseUtil;
	}
}
