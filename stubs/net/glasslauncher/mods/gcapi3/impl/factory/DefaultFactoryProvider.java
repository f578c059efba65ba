// Stand-in for GCAPI's default factories.
package net.glasslauncher.mods.gcapi3.impl.factory;

public class DefaultFactoryProvider {
    /** An enum constant's ordinal, or a number (as a config file holds it) as an int. */
    public static int enumOrOrdinalToOrdinal(Object value) {
        return value instanceof Enum<?> constant ? constant.ordinal() : ((Number) value).intValue();
    }
}
