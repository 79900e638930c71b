/*
 * Classifies the running system by the prefix of the os.name property, testing Windows, Mac and
 * Linux in turn and returning OTHER for anything else.
 */
package com.talvitec.model;

/** Tells which operating system the program runs on. */
public class OSUtils {

    public enum OS { WINDOWS, MAC, LINUX, OTHER }

    public static OS getOS() {
        String name = System.getProperty("os.name");
        if (name.startsWith("Windows"))
            return OS.WINDOWS;
        if (name.startsWith("Mac"))
            return OS.MAC;
        if (name.startsWith("Linux"))
            return OS.LINUX;
        return OS.OTHER;
    }
}
