// Stand-in for the Google Mobile Ads SDK's internal flag type (obfuscated so, not served on Maven
// Central): a flag with its default value, which is the only value here.
package v6;

public class so<T> {
    final T defaultValue;

    public so(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
