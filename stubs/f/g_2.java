// Stand-in for androidx.appcompat's AppCompatActivity under its obfuscated name f.g_2 (as the code sees it):
// the same activity as the real-named stand-in, with its lifecycle registry as field p (p.b = the current state)
// and its back dispatcher as field s (s.b() = onBackPressed()).
package f;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleRegistry;

public class g_2 extends AppCompatActivity {
    public final LifecycleRegistry p = (LifecycleRegistry) getLifecycle();
    public final OnBackPressedDispatcher s = getOnBackPressedDispatcher();
}
