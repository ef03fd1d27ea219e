/*
 * Collects, in visit order, the FileSet settings that isInClasspath marks for the class path, and
 * throws IllegalStateException when an equal entry is visited again. getResources returns the live
 * list, not a copy.
 */
package com.ralrito.devenv;

import java.util.LinkedList;
import java.util.List;

public final class ResourceList
extends ItemBase {
    private List resources = new LinkedList();

    public void visit(FileSet one) {
        int var = Setting.gate;
        // contains scans the linked list with equals, so the cost grows with its size. Because the
        // scan happens before isInClasspath is read, only an entry already stored can be reported
        // as a duplicate.
        boolean test = this.resources.contains(one);
        if (var == 0) {
            if (test) {
                throw new IllegalStateException(ResourceList.decodeText("") + one.getValue());
            }
            test = one.isInClasspath();
        }
        // An entry is added only when Setting.gate is 0 and the class-path flag is true.
        if (var == 0 && test) {
            this.resources.add(one);
        }
    }

    public List getResources() {
        return this.resources;
    }

    /**
     * Each char is XORed with a key chosen by index modulo 5, so the length is kept and a second
     * call restores the input.
     */
    private static String decodeText(String str) {
        char[] data = str.toCharArray();
        int index = 0;
        int len = data.length;
        while (index < len) {
            int key = 0;
            switch (index % 5) {
                case 0: {
                    key = 69;
                    break;
                }
                case 1: {
                    key = 91;
                    break;
                }
                case 2: {
                    key = 90;
                    break;
                }
                case 3: {
                    key = 103;
                    break;
                }
                default: {
                    key = 102;
                }
            }
            data[index] = (char)(data[index] ^ key);
            ++index;
        }
        return new String(data);
    }

}
