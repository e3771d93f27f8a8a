// Stand-in for androidx.activity's OnBackPressedDispatcher (not served as a usable jar). No back callbacks are
// registered anywhere in the app, so a back press always runs the fallback given by the activity (the platform's
// default back handling).
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    public void onBackPressed() {
        if (fallbackOnBackPressed != null) {
            fallbackOnBackPressed.run();
        }
    }
}
