// Stand-in for Google Mobile Ads' FullScreenContentCallback under its obfuscated name i_2 (not
// served on Maven Central): a = dismissed, b = failed to show, c = showed. Nothing is ever shown
// here, so none of them is called.
package v5;

public abstract class i_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
