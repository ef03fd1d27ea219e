package com.ralrito.devenv;

public final class DtdBuilder
{
	public static StringBuffer buildDtd()
	{
		StringBuffer buf = new StringBuffer(20000);
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(""); //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(""); //$NON-NLS-1$
		buf.append(""); //$NON-NLS-1$
		buf.append(""); //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(""); //$NON-NLS-1$
		buf.append(""); //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(""); //$NON-NLS-1$
		buf.append(""); //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(decode(""));  //$NON-NLS-1$
		buf.append(""); //$NON-NLS-1$
		return buf;
	}

	/* Decodes a string literal with a repeating five-key XOR. */
	private static String decode(String s)
	{
		char[] chars = s.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; ++i)
		{
			switch (i % 5) {
				case 0:
					chars[i] ^= 14;
					break;
				case 1:
					chars[i] ^= 124;
					break;
				case 2:
					chars[i] ^= 81;
					break;
				case 3:
					chars[i] ^= 96;
					break;
				default:
					chars[i] ^= 65;
			}
		}
		return new String(chars);
	}

}
