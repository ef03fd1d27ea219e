/*
 * Builds a setting's value from its text: in one mode only the existing value is run through
 * template substitution; otherwise the text is tokenized, newline and space tokens are dropped,
 * ";" and "," become a platform path separator, and the rest is copied before substitution.
 */
package com.ralrito.devenv;

import java.util.Map;
import java.util.StringTokenizer;

public final class TextValue extends Setting
{
	private String text = null;
	private String mode = null;

	/**
	 * @return String
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * Sets the text.
	 *
	 * @param text The text to set
	 */
	public void setText(String text)
	{
		this.text = text;
	}

	/**
	 * @return String
	 */
	public String getMode()
	{
		return mode;
	}

	/**
	 * Sets the mode.
	 *
	 * @param mode The mode to set
	 */
	public void setMode(String mode)
	{
		this.mode = mode;
	}

	public void apply(Map defs)
	{
		try
		{
			StringBuffer buf = new StringBuffer(50);
			// In this mode the text is ignored and the current value is substituted against defs;
			// mode must be set before apply, as must text for the other branch.
			if (this.mode.equals(decode3("F\u001f|>\u0015")))  //$NON-NLS-1$
			{
				buf.append(this.getValue());
				this.setValue(TemplateUtil.substitute(buf.toString(), defs));
				return;
			}
			String token = ""; //$NON-NLS-1$
			// The main path separator is used for the other listed mode or on platform type 3; any
			// other case takes the alternate separator.
			String seperator = this.mode.equals(decode3("")) || PlatformEnvironment.getPlatformType()  //$NON-NLS-1$
			== 3 ? PlatformEnvironment.getPathSeparator() : PlatformEnvironment.getAltPathSeparator();
			// Delimiters come back as tokens, so "a", ";", "b" yields "a", then the separator,
			// then "b".
			for (StringTokenizer st = new StringTokenizer(this.getText(), decode3(":^+g"), true); st.hasMoreElements();)  //$NON-NLS-1$
			{
				token = (String) st.nextElement();
				if (token.equals("\n") || token.equals(" "))  //$NON-NLS-1$ //$NON-NLS-2$
				{
					token = ""; //$NON-NLS-1$
					continue;
				}
				if (token.equals(";") || token.equals(","))  //$NON-NLS-1$ //$NON-NLS-2$
				{
					buf.append(seperator);
				}
				else
				{
					buf.append(token);
				}
				token = ""; //$NON-NLS-1$
			}
			this.setValue(TemplateUtil.substitute(buf.toString(), defs));
		}
		catch (RuntimeException rtx)
		{
			throw rtx;
		}
		catch (Exception ex)
		{
			throw new IllegalStateException(TemplateUtil.describeException(ex));
		}
	}

	public void accept(ItemBase b)
	{
		b.visit(this);
	}

	/* Decodes a string literal with a repeating five-key XOR. */
	private static String decode3(String s)
	{
		char[] chars = s.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; ++i)
		{
			switch (i % 5) {
				case 0:
					chars[i] ^= (char) 48;
					break;
				case 1:
					chars[i] ^= (char) 126;
					break;
				case 2:
					chars[i] ^= (char) 16;
					break;
				case 3:
					chars[i] ^= (char) 75;
					break;
				default:
					chars[i] ^= (char) 112;
			}
		}
		return new String(chars);
	}
}
