package naming;

public final class FileNames {
    /**
     * A default output name: the label, an underscore and the timestamp, as the compress and
     * convert screens build theirs ("Audio Reverse" and "20240131_235959" give
     * "Audio Reverse_20240131_235959").
     */
    public static String join(String label, String timestamp) {
        return label + "_" + timestamp;
    }
}
