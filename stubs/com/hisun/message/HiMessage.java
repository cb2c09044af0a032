package com.hisun.message;

/**
 * Stand-in for the hosting platform's message.
 */
public class HiMessage {
}
