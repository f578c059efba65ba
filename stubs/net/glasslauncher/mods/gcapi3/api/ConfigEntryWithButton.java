// Stand-in for GCAPI's entry with a button.
package net.glasslauncher.mods.gcapi3.api;

public interface ConfigEntryWithButton {
    void onClick();
}
