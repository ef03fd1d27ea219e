package com.ralrito.devenv;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A setting whose value is the first existing path out of a list of candidate paths.
 */
public final class FileSet extends Setting
{
	private List paths = null;
	private boolean file = true;
	private boolean inClasspath = false;
	private boolean inPath = false;

	public void addPath(String path)
	{
		this.paths.add(path);
	}

	/**
	 * @return boolean
	 */
	public boolean isInClasspath()
	{
		return inClasspath;
	}

	/**
	 * Sets the inClasspath.
	 *
	 * @param inClasspath The inClasspath to set
	 */
	public void setInClasspath(boolean inClasspath)
	{
		this.inClasspath = inClasspath;
	}

	/**
	 * @return boolean
	 */
	public boolean isInPath()
	{
		return inPath;
	}

	/**
	 * @return boolean
	 */
	public boolean isFile()
	{
		return file;
	}

	/**
	 * Sets the inPath.
	 *
	 * @param inPath The inPath to set
	 */
	public void setInPath(boolean inPath)
	{
		this.inPath = inPath;
	}

	/**
	 * @return List
	 */
	public List getPaths()
	{
		return paths;
	}

	public void apply(Map defs)
	{
		try
		{
			boolean foundPath = false;
			if (this.getValue() != null)
			{
				return;  /* short circuit any more formal search*/
			}
			for (Iterator i = this.paths.iterator(); !foundPath && i.hasNext();)
			{
				String name = TemplateUtil.substitute((String) i.next(), defs);
				File file = new File(name);
				if (!file.isAbsolute())
				{
					file = new File((String) defs.get(decode2("1b\u0016\u000ep:q")) + File.separator + name);  //$NON-NLS-1$
				}
				foundPath = file.exists();
				if (foundPath)
				{
					if (this.isFile())
					{
						if (!file.isFile())
						{
							throw new IllegalStateException(decode2("\u0012#\u0003\u0002x6#\u0009\u0004w2w\u000c\u0004zsm\u0004\u0006q #\u0004Kp:q\u0000\u0008`<q\u001c"));  //$NON-NLS-1$
						}
					}
					else if (!file.isDirectory())
					{
						throw new IllegalStateException(decode2("\u0012#\u0001\u0002f6`\u0011\u0004f*#\u0009\u0004w2w\u000c\u0004zsm\u0004\u0006q #\u0004Kr:o\u0000"));  //$NON-NLS-1$
					}
					this.setValue(file.getCanonicalPath());
				}
				else if (!this.isRequired())
				{
					this.setValue(file.getAbsolutePath());
					return;
				}
			}
			if (this.isRequired() && this.getValue() == null)
			{
				throw new IllegalStateException(decode2("\u001dlE\u0007{0b\u0011\u0002{=#\n\r4") + this.getName() + decode2("sf\u001d\u0002g'p"));  //$NON-NLS-1$ //$NON-NLS-2$
			}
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

	public FileSet(boolean file)
	{
		this.file = file;
		paths = new ArrayList(5);
	}

	/* Decodes a string literal with a repeating five-key XOR. */
	private static String decode2(String s)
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
					chars[i] ^= (char) 3;
					break;
				case 2:
					chars[i] ^= (char) 101;
					break;
				case 3:
					chars[i] ^= (char) 107;
					break;
				default:
					chars[i] ^= (char) 20;
			}
		}
		return new String(chars);
	}
}
