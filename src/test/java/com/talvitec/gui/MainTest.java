/*
 * Checks the options through the program's entry point: each test points user.home at a fresh
 * temporary folder and runs main once, then inspects the options it left, covering recent files,
 * saved fields, theme lookup and release-info parsing.
 */
package com.talvitec.gui;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.FindPosition;
import unnamed.Options;
import unnamed.ReleaseInfo;

public class MainTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private MainOptions options;

    @Before
    public void start() {
        // Must come before main, since the options path is fixed when the object is built.
        System.setProperty("user.home", home.getRoot().getPath());
        Main.main(new String[0]);
        options = Main.mainOptions;
    }

    @Test
    public void startOpensTheFilesAndListsThemAgainOnTheNextStart() throws IOException {
        File a = home.newFile("a"), b = home.newFile("b");
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        Main.main(new String[] { a.getPath(), b.getPath() });
        Main.main(new String[0]);
        System.setOut(console);
        String n = System.lineSeparator();
        // Newest first, so b comes before a; the second run prints the same lines, which shows the
        // list survived in the saved file.
        String listed = "Theme: " + options.getTheme().name + n + b.getCanonicalPath() + n + a.getCanonicalPath() + n;
        assertEquals(listed + listed, out.toString());
    }

    @Test
    public void changedOptionsAreSavedAndReadBack() {
        options.fontScale = 1.5f;
        options.exportDir = home.getRoot();
        options.latestReleaseNotifiedDate = LocalDate.parse("2024-02-29");
        options.setFindPosition(FindPosition.DockedInMainWindow);
        options.save();

        // A fresh object reads the file that save wrote.
        MainOptions loaded = new MainOptions();
        assertEquals(1.5f, loaded.fontScale, 0);
        assertEquals(home.getRoot(), loaded.exportDir);
        assertEquals(options.latestReleaseNotifiedDate, loaded.latestReleaseNotifiedDate);
        assertEquals(options.findPosition, loaded.findPosition);
    }

    @Test
    public void recentFilesKeepEachCanonicalPathOnceNewestFirstUpToTheLimit() throws IOException {
        for (int i = 0; i < 20; i++)
            options.addRecentFile(home.newFile("f" + i));
        // "./f10" canonicalizes to f10, so it moves to the front instead of being added twice.
        options.addRecentFile(new File(home.getRoot(), "./f10"));

        List<String> expected = new ArrayList<>();
        // Twenty files plus one repeat give 15 entries: f10 first, then f19 down to f5 without
        // f10, while f0 to f4 fall beyond the limit.
        for (int i : new int[] { 10, 19, 18, 17, 16, 15, 14, 13, 12, 11, 9, 8, 7, 6, 5 })
            expected.add(new File(home.getRoot(), "f" + i).getCanonicalPath());
        // A new object sees this list, so addRecentFile persists it.
        assertEquals(expected, new MainOptions().recentOpenedFiles);
    }

    @Test
    public void themeIsTheNamedOneOrElseTheFirst() {
        options.themeName = Main.themes[1].name;
        assertSame(Main.themes[1], options.getTheme());
        options.themeName = "unknown";
        assertSame(Main.themes[0], options.getTheme());
    }

    @Test
    public void releaseInfoIsReadFromJsonAndTheNotifiedDateIsNeverBeforeTheBaseline() {
        // Single quotes parse because Gson's fromJson on a string reads leniently.
        String json = "{'version': '5.1', 'message': 'New', 'releaseDate': '2024-03-01', 'redirectVersion': '5.2'}";
        ReleaseInfo info = Options.GSON.fromJson(json, ReleaseInfo.class);
        assertEquals("5.1 New 5.2", info.version + " " + info.message + " " + info.redirectVersion);

        options.latestReleaseNotifiedDate = info.releaseDate;
        assertEquals(LocalDate.parse("2024-03-01"), ReleaseInfo.effectiveNotifiedDate());
        options.latestReleaseNotifiedDate = LocalDate.parse("2020-01-01");
        // A stored date before the baseline is replaced by the baseline, while a later one is
        // returned unchanged.
        assertEquals(LocalDate.parse("2023-06-19"), ReleaseInfo.effectiveNotifiedDate());
    }
}
