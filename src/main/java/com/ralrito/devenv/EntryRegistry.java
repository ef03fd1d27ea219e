package com.ralrito.devenv;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * setting definitions registry
 */
public final class EntryRegistry {

	/**
	 * instance constructor.
	 */
	public EntryRegistry() {
		entries = new HashMap(89);
	}

	/**
	 * set the base directory setting
	 */
	public void setBaseDir(String baseDir) {
		entries.put(BASEDIR_KEY, baseDir);
	}

	/**
	 * register a group of settings
	 */
	public void registerAll(List list) {
		int index;
		// iterate over settings
		for (index = 0; index < list.size(); index++) {
			// obtain the setting
			Setting setting = (Setting) list.get(index);
			// obtain the setting name
			String name = setting.getName();
			if (name != null)
				// prevent from duplicate entries
				if (entries
					.get(setting.getName())
					!= null)
					throw new IllegalStateException(
						DUPLICATE_ENTRY_ERROR_ID
							+ setting.getName()
							+ DUPLICATE_ENTRY_ERROR_SUFFIX);
			// apply the setting to the current entries
			setting.apply(entries);
			// the name is read again after applying
			name = setting.getName();
			if (name != null)
				// add entry
				entries.put(setting.getName(), setting.getValue());
		}
	}

	private Map entries;

	static final private String DUPLICATE_ENTRY_ERROR_ID
         = decode("\u0019r;!\u0011>f?(X3f&(X");

	static final private String DUPLICATE_ENTRY_ERROR_SUFFIX
         = decode("");

	static final private String BASEDIR_KEY
     = decode("?f8(\u001c4u");

	private static String decode(String string) {
		char[] chars = string.toCharArray();
		int length = chars.length;
		for (int i = 0; i<length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 93; break;
				case 1: key = 7; break;
				case 2: key = 75; break;
				case 3: key = 77; break;
				default: key = 120; break;
			}
			chars[i] = (char)(chars[i]^key);
		}
		return new String(chars);
	}
}
