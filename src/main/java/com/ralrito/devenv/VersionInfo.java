package com.ralrito.devenv;

/**
 * general information
 */
public final class VersionInfo {
	/**
	 * get information description
	 */
	static public String describe() {
		// alloc string
		StringBuffer sb = new StringBuffer(30);
		// append the leading parts
		sb.append(decode("d1$S\u0006V")).append(" ");
		sb.append(decode("\u0011zb"));
		// optional part
		if (!decode("").startsWith(""))
			sb.append(" ").append(decode(""));
		sb.append(decode(""));
		// one of two closing parts
		if (!decode("").startsWith(""))
			sb.append(decode(""));
		else
			sb.append(decode(""));
		return sb.toString();
	}
	static private String decode(String string) {
		char[] chars = string.toCharArray();
		int length = chars.length;
		for (int i = 0; i<length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 32; break;
				case 1: key = 84; break;
				case 2: key = 82; break;
				case 3: key = 54; break;
				default: key = 104; break;
			}
			chars[i] = (char)(chars[i]^key);
		}
		return new String(chars);
	}
}
