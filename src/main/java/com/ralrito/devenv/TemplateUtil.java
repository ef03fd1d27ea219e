/*
 * Static string helpers: substitute fills placeholders from a map, and joinPaths turns FileSet
 * values into one path string with a separator after each. joinPathsWith and appendUnique put such
 * a string in front of another path unless that path already begins with it, and describeException
 * shortens exception text.
 */
package com.ralrito.devenv;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TemplateUtil {

    /**
     * The key runs from two chars after the marker up to the next "}" searched from three chars
     * on, so it has at least one char. A marker with no later "}" makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public static String substitute(String tmpl, Map vals) {
        int var = Setting.gate;
        StringBuffer data = new StringBuffer();
        int index = 0;
        String key;
        while (true) {
            int pos = tmpl.indexOf(TemplateUtil.decodeText("e="), index);
            if (pos <= -1) {
                data.append(tmpl.substring(index));
                key = data.toString();
                if (var == 0) {
                    return key;
                }
            } else {
                key = tmpl.substring(pos + 2, tmpl.indexOf("}", pos + 3));
            }
            data.append(tmpl.substring(index, pos));
            if (var == 0) {
                // A key missing from the map leaves the loop and ends in the IllegalStateException
                // below, which names it. A key mapped to null counts as present, and StringBuffer
                // appends it as the text null.
                if (!vals.containsKey(key)) {
                    break;
                }
                data.append(vals.get(key));
            }
            if (var != 0) {
                break;
            }
            // This skips the two marker chars, the key and the brace. For example,
            // "a"+marker+"x}b" with x→"1" gives pos 1, key "x", next index 1+3+1=5, and the result
            // "a1b".
            index = pos + 3 + key.length();
        }
        throw new IllegalStateException(TemplateUtil.decodeText("\u0014( |3((!}u7'6p4#*!9q:") + key + TemplateUtil.decodeText("<"));
    }

    /**
     * If otherPath is null, the result is the joined items alone. If otherPath already starts with
     * them, it is returned unchanged. For a, b on Unix-like systems, "a:b:/usr" stays as is and
     * "/usr" becomes "a:b:/usr".
     */
    public static String joinPathsWith(List items, String otherPath) {
        int var = Setting.gate;
        StringBuffer data = TemplateUtil.joinPaths(items);
        String result = otherPath;
        if (var == 0) {
            if (result != null) {
                if (otherPath.startsWith(data.toString())) {
                    return otherPath;
                }
                data.append(otherPath);
            }
            result = data.toString();
        }
        return result;
    }

    /**
     * Does the same as joinPathsWith for a ready-made string. src must not be null, since the
     * StringBuffer constructor rejects it; a null suffix yields src.
     */
    public static String appendUnique(String src, String suffix) {
        int var = Setting.gate;
        StringBuffer data = new StringBuffer(src);
        String result = suffix;
        if (var == 0) {
            if (result != null) {
                if (suffix.startsWith(data.toString())) {
                    return suffix;
                }
                data.append(suffix);
            }
            result = data.toString();
        }
        return result;
    }

    /**
     * With Setting.gate at 0, an empty list gives an empty buffer.
     */
    public static StringBuffer joinPaths(List items) {
        int var = Setting.gate;
        StringBuffer data = new StringBuffer(100);
        Iterator jiter = items.iterator();
        // with the gate set, the first element is taken before hasNext is checked
        boolean checkNext = var == 0;
        while (true) {
            Object next;
            if (checkNext && !jiter.hasNext()) {
                next = data;
                if (var == 0) {
                    return data;
                }
            } else {
                next = jiter.next();
            }
            // Every element must be a FileSet, or the cast throws ClassCastException. Each value
            // gets a trailing separator, so a and b give "a:b:".
            data.append(((FileSet)next).getValue()).append(File.pathSeparator);
            checkNext = true;
        }
    }

    /**
     * Returns the toString text after the first occurrence of a five-char marker; for example, if
     * the marker starts at index 20, the result starts at 25. Without the marker, the full text is
     * returned.
     */
    public static String describeException(Exception ex) {
        String str = ex.toString();
        int pos = str.indexOf(TemplateUtil.decodeText("()*#u"));
        if (pos >= 0) {
            return str.substring(pos + 5);
        }
        return str;
    }

    /**
     * XORs each char with a key picked by index modulo 5, so it keeps the length and is its own
     * inverse.
     */
    private static String decodeText(String str) {
        char[] data = str.toCharArray();
        int len = data.length;
        for (int index = 0; index < len; ++index) {
            int key;
            switch (index % 5) {
                case 0: {
                    key = 65;
                    break;
                }
                case 1: {
                    key = 70;
                    break;
                }
                case 2: {
                    key = 68;
                    break;
                }
                case 3: {
                    key = 25;
                    break;
                }
                default: {
                    key = 85;
                }
            }
            data[index] = (char)(data[index] ^ key);
        }
        return new String(data);
    }

}
