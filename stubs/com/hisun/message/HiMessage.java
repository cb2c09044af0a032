package com.hisun.message;

/**
 * Stand-in for the hosting platform's message, which carries its body.
 */
public class HiMessage {
	private final HiETF body = new HiETF();

	public Object getBody() {
		return body;
	}
}
