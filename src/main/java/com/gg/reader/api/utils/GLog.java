/*
 * Writes error messages to standard error, one line per call.
 */
package com.gg.reader.api.utils;

public class GLog {

	public static void e(String msg) {
		System.err.println(msg);
	}
}
