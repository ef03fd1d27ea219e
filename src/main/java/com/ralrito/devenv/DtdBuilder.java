package com.ralrito.devenv;

public final class DtdBuilder
{
	public static StringBuffer buildDtd()
	{
		StringBuffer buf = new StringBuffer(20000);
		buf.append(decode("2]\u0014,\u0004C9\u001f4aj\u0019'\u0005/x\\y\u0014 l\u00104Jm.\u000c#\u000f+k\u001f%_h0v"));  //$NON-NLS-1$
		buf.append(decode("2]\u0014,\u0004C9\u001f4az\u001d3\u000c$.T4\u000e5|\u0005q\u001cah\u0015=\u0005ar\\5\u00093k\u001f%\u000f3wU{^K"));  //$NON-NLS-1$
		buf.append(decode("2]\u0014,\u0004C9\u001f4a~\u000e>\n$m\u0008qH$`\u0008#\u0019ar\\7\u0009-k\\-@%g\u000e4\u00035a\u000e(Ik0v"));  //$NON-NLS-1$
		buf.append(decode("2]\u0014,\u0004C9\u001f4ak\u0012%\u00128.9\u001c0\u0015WB["));  //$NON-NLS-1$
		buf.append(decode("2]\u00104\u0015B5\u00024ak\u0012%\u00128.\u00120\r$.?\u0015!\u0015O\\r)\u000c^0\u0018%\u0005.\u000c0\u0014).?\u0015!\u0015O\\r)\u000c^0\u0018%\u0005.\u001f=\u00012}\u000c0\u0014).?\u0015!\u0015O\\r)\u000c^0\u0018%\u0005.\n0\u000c4k\\\u0012$\u0000Z=qC\u0008C,\u001d)\u0004JB["));  //$NON-NLS-1$
		buf.append(decode("2]\u0014.\u0015G(\u0008@d.\u001a8\u000c$o\u0008%\u00122.^?\u0001,k\\\u0012$\u0000Z=qC\u0008C,\u001d)\u0004J\\#\u00050{\u0015#\u0005%.?\u0015!\u0015O\\r)\u000c^0\u0018%\u0005.\u00100\u0002$b\\\u0012$\u0000Z=qC\u0008C,\u001d)\u0004J\\!\u0012.~\u0019#\u00148.?\u0015!\u0015O\\r)\u000c^0\u0018%\u0005.\u0010>\u0003 z\u0015>\u000eaM8\u00104\u0000._\u0018-\u0011B5\u0014$am\u00100\u00132~\u001d%\u0008aM8\u00104\u0000._\u0018-\u0011B5\u0014$a~\u001d%\u0008aM8\u00104\u0000._\u0018-\u0011B5\u0014$c0v"));  //$NON-NLS-1$
		buf.append(decode("2]\u0014,\u0004C9\u001f4ah\u0015=\u0005a&\u001d=\u0014$|\u00120\u0014(x\u0019xJ\u007f\u0004"));  //$NON-NLS-1$
		buf.append(""); //$NON-NLS-1$
		buf.append(decode("2]\u00104\u0015B5\u00024ah\u0015=\u0005a+\u001a8\u000c$o\u0008%\u001225B["));  //$NON-NLS-1$
		buf.append(decode("2]\u0014,\u0004C9\u001f4aj\u0015#\u0005\"z\u0013#\u0019a&\u001d=\u0014$|\u00120\u0014(x\u0019xJ\u007f\u0004"));  //$NON-NLS-1$
		buf.append(decode("2]\u00104\u0015B5\u00024aj\u0015#\u0005\"z\u0013#\u0019a+\u001a8\u000c$o\u0008%\u001225B["));  //$NON-NLS-1$
		buf.append(decode("2]\u0014,\u0004C9\u001f4ao\u0010%\u00053`\u001d%\u00097k\\\u0014-\u0011Z%oj"));  //$NON-NLS-1$
		buf.append(decode("2]\u00104\u0015B5\u00024ao\u0010%\u00053`\u001d%\u00097k\\=\u000f\"o\u00088\u000f/.?\u0015!\u0015O\\r)\u000c^0\u0018%\u00050v"));  //$NON-NLS-1$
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
