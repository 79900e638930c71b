package unnamed;

/** A look of the program, known by its name. */
public class Theme {

    public final String name;

    public Theme(String name) {
        this.name = name;
    }
}
