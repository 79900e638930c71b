/*
 * Find window placements with stored integer codes.
 */
package unnamed;

/** Where the find tool window is shown. */
public enum FindPosition {
    SeparateWindow, DockedInMainWindow;

    /** @return the code under which the position is stored in the options */
    public static int code(FindPosition findPosition) {
        // Codes are ordinals, so reordering the constants changes them.
        return findPosition.ordinal();
    }
}
