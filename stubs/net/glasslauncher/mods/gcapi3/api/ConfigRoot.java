// Stand-in for GCAPI's config root mark.
package net.glasslauncher.mods.gcapi3.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigRoot {
    String value();

    String visibleName();

    int index();
}
