/*
 * Persists a subclass's non-transient fields as JSON in a per-name file under the user's home:
 * load fills the existing object from it, and save rewrites it whole, both through one shared
 * Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

/** Keeps the public fields of a subclass as JSON in {@code <user.home>/.talvitec/<name>.json}. */
public abstract class Options {

    /** Writes a file as its path and a date in ISO form. */
    private static final JsonSerializer<Object> AS_TEXT = (value, type, context) -> new JsonPrimitive(value.toString());

    /**
     * Public so other JSON is read with the same file and date handling.
     */
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting()
            .registerTypeAdapter(File.class, AS_TEXT)
            .registerTypeAdapter(File.class, (JsonDeserializer<File>) (json, type, context) -> new File(json.getAsString()))
            .registerTypeAdapter(LocalDate.class, AS_TEXT)
            .registerTypeAdapter(LocalDate.class,
                    (JsonDeserializer<LocalDate>) (json, type, context) -> LocalDate.parse(json.getAsString()))
            .create();

    /**
     * Transient, so Gson neither writes the path into the JSON nor overwrites it on load.
     */
    private final transient Path file;

    protected Options(String name) {
        // user.home is read once here, so it must be set before construction.
        file = Path.of(System.getProperty("user.home"), ".talvitec", name + ".json");
    }

    /** Reads the saved file, where there is one, into this object; fields it lacks keep their values. */
    public void load() {
        if (!Files.exists(file))
            return;
        try {
            // The InstanceCreator hands Gson this object for the runtime subclass, so fields are
            // filled in place and the returned value can be ignored.
            GSON.newBuilder().registerTypeAdapter(getClass(), (InstanceCreator<Options>) type -> this).create()
                    .fromJson(Files.readString(file), getClass());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes every field to the file. */
    public void save() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
