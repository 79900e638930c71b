package unnamed;

import com.google.gson.annotations.SerializedName;
import com.talvitec.gui.Main;

import java.time.LocalDate;

public class ReleaseInfo {

    @SerializedName("version")
    public String version;

    @SerializedName("message")
    public String message = "";

    @SerializedName("releaseDate")
    public LocalDate releaseDate;

    @SerializedName("redirectVersion")
    public String redirectVersion;

    /**
     * The effective notified date is the later of the stored release notification date and a fixed baseline date.
     *
     * @return the stored release notification date, or the baseline date if the stored date is not after it.
     */
    public static LocalDate effectiveNotifiedDate() {
        var notifiedDateFromUser = Main.mainOptions.latestReleaseNotifiedDate;
        // Same baseline as the default of latestReleaseNotifiedDate.
        var firstPostedDate = LocalDate.parse("2023-06-19");

        // A stored date on or before the baseline yields the baseline, so the result is never
        // earlier than it.
        if (notifiedDateFromUser.isAfter(firstPostedDate))
            return notifiedDateFromUser;
        return firstPostedDate;
    }
}
