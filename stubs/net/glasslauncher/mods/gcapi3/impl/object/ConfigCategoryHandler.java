// Stand-in for GCAPI's config category.
package net.glasslauncher.mods.gcapi3.impl.object;

import java.util.ArrayList;
import java.util.List;

public class ConfigCategoryHandler {
    public final String id;
    public final String name;
    public final boolean isRoot;
    public final List<ConfigEntryHandler<?>> entries = new ArrayList<>();

    public ConfigCategoryHandler(String id, String name, boolean isRoot) {
        this.id = id;
        this.name = name;
        this.isRoot = isRoot;
    }
}
