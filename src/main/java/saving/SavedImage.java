package saving;

/**
 * Path of the picture the editor saved last, which the share screen shows.
 */
public class SavedImage {
    public static String path;
}
