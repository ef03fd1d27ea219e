package com.ralrito.devenv;

import java.util.Map;

public abstract class Setting
{
	/** read by the branches of the writer and its visitors; 0 is the working branch */
	public static int gate = 0;

	private boolean inProperties = false;
	private boolean required = true;
	private String name = null;
	private String label = null;
	private String value = null;

	/**
	 * @return String
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Sets the name.
	 *
	 * @param name The name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * @return String
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Sets the value.
	 *
	 * @param value
	 */
	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * @return boolean
	 */
	public boolean isRequired()
	{
		return required;
	}

	/**
	 * Sets the required.
	 *
	 * @param required The required to set
	 */
	public void setRequired(boolean required)
	{
		this.required = required;
	}

	/**
	 * @return Returns the label.
	 */
	public String getLabel()
	{
		return label;
	}

	/**
	 * Sets the label.
	 *
	 * @param label The label to set
	 */
	public void setLabel(String label)
	{
		this.label = label;
	}

	/**
	 * @return Returns the inProperties.
	 */
	public boolean isInProperties()
	{
		return inProperties;
	}

	/**
	 * Sets the inProperties.
	 *
	 * @param inProperties The inProperties to set
	 */
	public void setInProperties(boolean inProperties)
	{
		this.inProperties = inProperties;
	}

	/**
	 * Parses the trimmed value, regardless of case, as a boolean. Two spellings
	 * give true and two give false; any other value throws an IllegalArgumentException
	 * naming the attribute.
	 *
	 * @param attrName
	 * @param value
	 * @return boolean
	 */
	public static boolean parseBoolean(String attrName, String value)
	{
		boolean result = false;
		value = value.trim().toLowerCase();
		result = value.equals(decode("~[\u0012R"));  //$NON-NLS-1$
		if (!result)
		{
			result = value.equals(decode("sL\u0014"));  //$NON-NLS-1$
		}
		if (!result)
		{
			if (!value.equals(decode("lH\u000bDj")) && !value.equals(decode("dF")))  //$NON-NLS-1$ //$NON-NLS-2$
			{
				throw new IllegalArgumentException(decode("K]\u0013Efh\\\u0013R/") //$NON-NLS-1$
					+ attrName + decode("*D\u0012D{*K\u0002\u0017{x\\\u0002\u001b/sL\u0014\u001b/lH\u000bDj*F\u0015\u0017ae"));  //$NON-NLS-1$
			}
		}
		return result;
	}

	public abstract void apply(Map defs);

	public abstract void accept(ItemBase b);

	/* Decodes a string literal with a repeating five-key XOR. */
	private static String decode(String s)
	{
		char[] chars = s.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; ++i)
		{
			switch (i % 5) {
				case 0:
					chars[i] ^= 10;
					break;
				case 1:
					chars[i] ^= 41;
					break;
				case 2:
					chars[i] ^= 103;
					break;
				case 3:
					chars[i] ^= 55;
					break;
				default:
					chars[i] ^= 15;
			}
		}
		return new String(chars);
	}

}
