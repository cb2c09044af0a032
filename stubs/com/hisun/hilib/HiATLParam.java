package com.hisun.hilib;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the hosting platform's call arguments, by name.
 */
public class HiATLParam {
	private final Map<String, String> args = new HashMap<String, String>();

	public void put(String name, String value) {
		args.put(name, value);
	}

	/* 参数值, 未设置时为 null */
	public String get(String name) {
		return args.get(name);
	}
}
