package com.talvitec.gui;

import com.talvitec.model.OSUtils;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.FindPosition;
import unnamed.Options;
import unnamed.Theme;

public class MainOptions extends Options {

    public static final int MAX_NUMBER_OF_FILES = 15;

    /* Options */
    public String language = Locale.getDefault().getLanguage();
    public String font_family = "JetBrains Mono";
    public String themeName = OSUtils.getOS() == OSUtils.OS.LINUX ? Main.themes[2].name : Main.themes[0].name;
    public float fontScale = 1f;
    public File currentDir = new File(System.getProperty("user.dir"));
    public File exportDir = new File(System.getProperty("user.dir"));
    public File importDir = new File(System.getProperty("user.dir"));
    public boolean checkOverlaps = true;
    public int editorMode = 0;
    public boolean jfreechart = false;
    public boolean autoOpenGanttChart = true;
    /**
     * Holds path strings, most recent first.
     */
    public List recentOpenedFiles = new ArrayList();

    // Release Notification
    public String latestKnownVersion = "5.0.0-rc6";
    public LocalDate latestReleaseNotifiedDate = LocalDate.parse("2023-06-19");

    /** The code of the location of the find tool window */
    public int findPosition = FindPosition.code(FindPosition.SeparateWindow);

    public MainOptions() {
        super("main");
        // Loading happens here, not in the super constructor, because field initializers run after
        // super() and would overwrite loaded values with the defaults.
        load();
    }

    public final Theme getTheme() {
        for (Theme theme : Main.themes)
            if (theme.name.equals(themeName))
                return theme;
        // An unknown theme name falls back to the first theme.
        return Main.themes[0];
    }

    /**
     * Adds a file to this recent list.
     * @param file the file to add
     */
    public final void addRecentFile(File file) {
        // Drops any earlier entry stored under the raw path, so a file added once without
        // canonicalization does not stay listed twice.
        recentOpenedFiles.remove(file.getPath());
        try {
            String path = file.getCanonicalPath();
            recentOpenedFiles.remove(path);
            recentOpenedFiles.add(0, path);
        } catch (IOException e) {
            // If canonicalization fails, the raw path is stored instead.
            recentOpenedFiles.add(0, file.getPath());
        }

        // Trims the oldest entries from the end, keeping at most MAX_NUMBER_OF_FILES.
        while (recentOpenedFiles.size() > MAX_NUMBER_OF_FILES)
            recentOpenedFiles.remove(recentOpenedFiles.size() - 1);

        // Every addition is persisted immediately.
        this.save();
    }

    /**
     * Set the location of the find tool window. Make sure to call
     * {@link Options#save()} after setting this position.
     * @param findPosition {@link FindPosition}
     */
    public final void setFindPosition(FindPosition findPosition) {
        this.findPosition = FindPosition.code(findPosition);
    }
}
