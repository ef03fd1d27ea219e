package com.ralrito.devenv;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class DtdResolver implements EntityResolver
{
	public InputSource resolveEntity(String publicId, String systemId) throws SAXException
	{
		if (systemId.equalsIgnoreCase(decode(";Zd1\u0010|\u0001g6]}Os,O}Kh G#BunN6Xu/\\|Ju7O=X>%^7")))  //$NON-NLS-1$
		{
			return new InputSource(new StringReader(DtdBuilder.buildDtd().toString()));
		}
		return null;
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
					chars[i] ^= (char) 83;
					break;
				case 1:
					chars[i] ^= (char) 46;
					break;
				case 2:
					chars[i] ^= (char) 16;
					break;
				case 3:
					chars[i] ^= (char) 65;
					break;
				default:
					chars[i] ^= (char) 42;
			}
		}
		return new String(chars);
	}
}
