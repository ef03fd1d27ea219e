package com.ralrito.devenv;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * external setting definitions collector
 */
public class SettingsLoader extends ItemBase {

	/**
	 * set file setting
	 */
	public void visit(FileSet fs) {

		try {
			// if exists add it in case of null it will be ignored
			if (fs.getName() != null) {
				if (PlatformEnvironment.getPlatformType() == 3)
					values.put(
						 fs.getName(),
						PlatformEnvironment
							.readOutput(fs.getValue())
					);
				else
					values.put(fs.getName(), fs.getValue());
			}

		} catch (IOException e) {
			// raise an error
			throw new IllegalStateException(e.toString());
		}
	}

	public void visit(TextValue tv) {
		try {
			// if exists add it in case of null it will be ignored
			if (tv.getValue() == null)
				return;
			values.put(tv.getName(), tv.getValue());
			if (PlatformEnvironment.getPlatformType() != 3
				|| !tv.getMode().equals(PATH_MODE))
				values.put(tv.getName(), tv.getValue());
			else
				values.put(
					tv.getName(),
					PlatformEnvironment.readOutput(tv.getValue())
				);
		} catch (IOException e) {
			// raise an error
			throw new IllegalStateException(e.toString());
		}
	}

	private Map values = new HashMap();

	public Map getValues() {
		return values;
	}

	/** mode whose values are replaced by command output */
    static final private String PATH_MODE
     = decode("$\u0000\u0019M");

	private static String decode(String string) {
		char[] chars = string.toCharArray();
		int length = chars.length;
		for (int i = 0; i<length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 84; break;
				case 1: key = 97; break;
				case 2: key = 109; break;
				case 3: key = 37; break;
				default: key = 103; break;
			}
			chars[i] = (char)(chars[i]^key);
		}
		return new String(chars);
	}
}
