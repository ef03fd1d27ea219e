package com.ralrito.devenv;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * environment description
 */
public final class PlatformEnvironment {

	/**
	 * simple properties lookup
	 * 
	 * <p>
	 * 
	 * returns the listed property value if any, null otherwise
	 * 
	 */
	static public String lookup(String property) {
		return (String) properties.get(property);
	}

	/**
	 * get the platform type
	 * 
	 * @return platform type, 0 to 3
	 */
	static public int getPlatformType() {
		return platform;
	}

	/**
	 * read execution results from a string
	 * 
	 * <p>
	 * 
	 * if the platform type is not 3, it throws IllegalStateException
	 * 
	 * @param str a string to prepare execution
	 */
	static final public String readOutput(String str)
		throws IOException {
		if (getPlatformType() == 3) {
			String result
				= execute(COMMAND_PREFIX + str + "");

			// trim trailing characters
			while (result.endsWith("\r")
				|| result.endsWith("\n"))
				result
					= result.substring(0, result.length() - 1);

			return result;
		} else
			throw new IllegalStateException(UNSUPPORTED_MESSAGE);
	}

	/**
	 * execute string command
	 * 
	 * <p>
	 * 
	 * it returns the trimmed string output
	 * 
	 */
	static final public String readOutputTrimmed(String str)
		throws IOException {
		if (getPlatformType() == 3) {
			String result
				= execute(COMMAND_PREFIX + str + "");

			// trim trailing characters
			while (result.endsWith("\r")
				|| result.endsWith("\n"))
				result
					= result.substring(0, result.length() - 1);

			return result;
		} else
			throw new IllegalStateException(UNSUPPORTED_MESSAGE);
	}

	/**
	 * execute a shell command
	 * 
	 * <p>
	 * 
	 * It returns contents of standard output
	 * 
	 */
	static public String execute(String shellCommand) throws IOException {
		// allocate output buffer
		StringBuffer sbResult = new StringBuffer(100);
		// execute shell command
		Process p = Runtime.getRuntime().exec(shellCommand);
		// read output stream
		InputStreamReader input
			= new InputStreamReader(p.getInputStream());

		int bytesRead;
		char [] buffer = new char[100];

		while ((bytesRead = input.read(buffer)) != -1)
			// read bytes from output
			// stream to the output buffer
			sbResult.append(buffer, 0, bytesRead);

		input.close();
		p.destroy();

		return sbResult.toString();

	}

	/**
	 * get the path separator
	 * 
	 * @return the path separator
	 */
	static public String getPathSeparator() {
		return pathSeparator;
	}

	/**
	 * get the alternative path separator
	 * 
	 * @return the alternative path separator
	 */
	static public String getAltPathSeparator() {
		return altPathSeparator;
	}

	/**
	 * check for platform type 3 or 2
	 */
	static public boolean isUnix() {
		return getPlatformType() == 3
			|| getPlatformType() == 2;
	}

	/**
	 * check for platform type 1 or 0
	 */
	static public boolean isWindows() {
		return getPlatformType() == 1
			|| getPlatformType() == 0;
	}

	/**
	 * initialize the PlatformEnvironment class
	 */
	private static void initialize() {
		if (!initialized) {
			// synchronize wrt lock object
			synchronized ((lockClass == null) ? (lockClass = loadClass(
				LOCK_CLASS_NAME)) : lockClass) {
				if (!initialized)
					try {
						String
							property = "",
							defaultPathSeparator = null,
							defaultAltPathSeparator = null;
						// find out the type of platform
						//
						String platformName
							= System
								.getProperties()
								.getProperty(
									PLATFORM_PROPERTY)
									.toLowerCase();

						Process p = null;

						if (platformName.indexOf(FAMILY_MARKER) >= 0) {
							if (platformName.indexOf(FIRST_VARIANT_MARKER) >= 0
								|| platformName.indexOf(SECOND_VARIANT_MARKER)
									>= 0
								|| platformName
									.toLowerCase()
									.indexOf(THIRD_VARIANT_MARKER)
									>= 0) {
								platform
									= 0;
								p
									= Runtime
										.getRuntime()
										.exec(
											VARIANT_LIST_CMD);
							} else {
								platform =
									1;
								p
									= Runtime
										.getRuntime()
										.exec(
											FAMILY_LIST_CMD);
							}
						} else {
							platform = 2;
							p
								= Runtime
									.getRuntime()
									.exec(OTHER_LIST_CMD);
						}

						// read the listed properties
						//

						// create buffered reader on process' output
						// stream
						BufferedReader in = new BufferedReader(
							new InputStreamReader(
								p.getInputStream()));

						while ((property = in.readLine()) != null)
							try {
								// break line to
								// get the name and value
								StringTokenizer stk
									= new StringTokenizer(
										property,
										"=");
								// get name
								String
									name = stk.nextToken();
								// then get value
								String
									value = stk.nextToken();
								// put into map with
								// name
								// as key
								properties.put(name, value);
							} catch (Exception e) {
								// ignore malformed entries
							}

						in.close();
						p.destroy();

						if ((properties.get(RESOLVED_PROPERTY)
								!= null))
							if (execute(CHECK_COMMAND)
								.startsWith(CHECK_OUTPUT_PREFIX))
								platform = 3;

						// set path separators
						//

						switch (platform) {
							case 0 :
							case 1 :
							case 2 :
								separator
									= altSeparator
										= File.separator;
								pathSeparator
									= altPathSeparator
										= File.pathSeparator;
								break;

							case 3 :
								pathSeparator
									= File.pathSeparator;
								separator
									= File.separator;
								altPathSeparator
									= "";
								altSeparator
									= "";
								break;
						}

						if (getPlatformType()
							== 3) {
							property
								= IGNORED_VALUE;
							property
								= (String) properties
									.get(RESOLVED_PROPERTY);
							if (property != null)
								properties
									.put(
										RESOLVED_PROPERTY,
										PlatformEnvironment
											.readOutputTrimmed(property));
						}

					} catch (RuntimeException e) {
						throw e;
					} catch (Exception e) {
						// catch and re-throw
						throw new IllegalStateException(
							e.toString());
					}
			}
		}
	}

	// checked before initialization
	static private boolean initialized = false;

	// properties listed at initialization
	static private Map properties
		= new HashMap(89);

	/** platform type, 0 to 3; type 3 allows reading command output */
	static private int platform = 0x0;

	/** the path separators, plain and alternative */
	static private String pathSeparator = null,
		separator = null,
		altPathSeparator = null,
		altSeparator = null;

	/** a lock object */
	static private Class lockClass;

	/** system property that selects the platform type */
	static final private String PLATFORM_PROPERTY
     = decode("\u001b8\u001dwu\u0019.");

	static final private String FAMILY_MARKER
     = decode("\u0003\"]}{\u00038");

	static final private String FIRST_VARIANT_MARKER
     = decode("M~");

	static final private String SECOND_VARIANT_MARKER
     = decode("Ms");

	static final private String THIRD_VARIANT_MARKER
     = decode("\u0019.");

	// property listing commands

	/** listing command for platform type 1 */
	static final private String FAMILY_LIST_CMD
     = decode("\u0017&W7q\u000c.\u00136wT8Vm");

	/** listing command for platform type 0 */
	static final private String VARIANT_LIST_CMD
     = decode("\u0017$^tu\u001a/\u001dz{\u0019k\u001cz4\u0007.G");

	/** listing command for platform type 2 */
	static final private String OTHER_LIST_CMD
     = decode("\u0011%E");

	/** property resolved through command output on platform type 3 */
	static final private String RESOLVED_PROPERTY
     = decode("<\u0004~\\");

	static final private String CHECK_COMMAND
     = decode("\u0001%Rtq");

	static final private String CHECK_OUTPUT_PREFIX
     = decode("7\u0012tN]:");

	static final private String COMMAND_PREFIX
     = decode("\u00172Tiu\u0000#\u00134dTfF9");

	static final private String IGNORED_VALUE
     = decode("");

	static final private String LOCK_CLASS_NAME
     = decode("\u0017$^7f\u0015'Ap`\u001beW|b\u0011%E7D\u0018*G\u007f{\u0006&vwb\u001d9\\wy\u0011%G");

	static final private String UNSUPPORTED_MESSAGE
     = decode("");

	private static String decode(String string) {
		char[] chars = string.toCharArray();
		int length = chars.length;
		for (int i = 0; i<length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 116; break;
				case 1: key = 75; break;
				case 2: key = 51; break;
				case 3: key = 25; break;
				default: key = 20; break;
			}
			chars[i] = (char)(chars[i]^key);
		}
		return new String(chars);
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	static {
		initialize();
	}
}
