/*
 * Entry point: fills the shared options with each argument as a recent file, then prints the theme
 * name and the recent file list, one per line.
 */
package com.talvitec.gui;

import java.io.File;

import unnamed.Theme;

public class Main {

    /**
     * Index 0 is the fallback theme when the saved name matches none.
     */
    public static Theme[] themes = { new Theme("Light"), new Theme("Dark"), new Theme("System") };

    public static MainOptions mainOptions;

    /** Loads the saved options, opens each argument as a file, then prints the theme and the recent files. */
    public static void main(String[] args) {
        mainOptions = new MainOptions();
        for (String path : args)
            mainOptions.addRecentFile(new File(path));

        System.out.println("Theme: " + mainOptions.getTheme().name);
        for (Object path : mainOptions.recentOpenedFiles)
            System.out.println(path);
    }
}
