/*
 * Collects, in visit order, the FileSet settings that isInPath marks for the path, and rejects a
 * second visit of an equal entry with an IllegalStateException. getItems returns the list object
 * itself, not a copy.
 */
package com.ralrito.devenv;

import java.util.LinkedList;
import java.util.List;

public final class ArtifactList
extends ItemBase {
    private List items = new LinkedList();

    public void visit(FileSet one) {
        int var = Setting.gate;
        // The duplicate check is a linear contains scan based on equals. It runs before the path
        // flag is read, so only an entry that was already added can trigger the exception.
        boolean test = this.items.contains(one);
        if (var == 0) {
            if (test) {
                throw new IllegalStateException(ArtifactList.decodeText("") + one.getValue());
            }
            test = one.isInPath();
        }
        // Nothing is stored unless Setting.gate is 0 and isInPath returned true.
        if (var == 0 && test) {
            this.items.add(one);
        }
    }

    public List getItems() {
        return this.items;
    }

    /**
     * Each char is XORed with a key picked by its index modulo 5, so the length stays the same and
     * a second pass restores the input.
     */
    private static String decodeText(String str) {
        char[] data = str.toCharArray();
        int index = 0;
        int len = data.length;
        while (index < len) {
            int key = 0;
            switch (index % 5) {
                case 0: {
                    key = 117;
                    break;
                }
                case 1: {
                    key = 106;
                    break;
                }
                case 2: {
                    key = 1;
                    break;
                }
                case 3: {
                    key = 31;
                    break;
                }
                default: {
                    key = 114;
                }
            }
            data[index] = (char)(data[index] ^ key);
            ++index;
        }
        return new String(data);
    }

}
