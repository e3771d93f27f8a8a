// Stand-in for an R8 outline helper that the shrinker placed under android.support.v4.media.e_2: a(s) starts a
// StringBuilder with s.
package android.support.v4.media;

public class e_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
