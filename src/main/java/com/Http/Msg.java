/*
 * Pairs a command name with its data map, for sending to the server as JSON.
 */
package com.Http;

import java.util.Map;

/**
 * Message for the vendor server; fastjson serialises it through the getters as {"cmd":..,"data":..}.
 */
public class Msg {
	private Map<String, Object> data;
	private String cmd;

	/**
	 * The map itself is stored, so later changes to it show in the message.
	 */
	public Msg(Map<String, Object> data, String cmd) {
		this.data = data;
		this.cmd = cmd;
	}

	public Map<String, Object> getData() {
		return data;
	}

	public String getCmd() {
		return cmd;
	}
}
