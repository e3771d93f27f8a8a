// Stand-in for AppUpdater's AppUpdaterError under its renamed name w4.UpdateResult (not served on Maven Central):
// the error a failed check reports; this stand-in's check never fails.
package w4;

public class UpdateResult {
}
