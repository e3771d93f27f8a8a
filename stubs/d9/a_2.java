// Stand-in for Crashlytics' BreadcrumbHandler (obfuscated d9.a_2; Firebase is not served on Maven Central).
package d9;

public interface a_2 {
}
