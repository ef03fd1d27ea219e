/*
 * Maps the name of each visited setting marked isInProperties to its value, only while
 * Setting.gate is 0; a repeated name keeps the last value.
 */
package com.ralrito.devenv;

import java.util.HashMap;
import java.util.Map;

public final class PropertyMap
extends ItemBase {
    private Map entries = new HashMap();

    public void visit(FileSet one) {
        this.putIfValid(one);
    }

    public Map getEntries() {
        return this.entries;
    }

    private void putIfValid(Setting one) {
        if (Setting.gate == 0 && one.isInProperties()) {
            this.entries.put(one.getName(), one.getValue());
        }
    }
}
