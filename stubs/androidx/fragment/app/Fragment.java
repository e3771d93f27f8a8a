// Stand-in for androidx.fragment's Fragment (fragment is an AAR that Maven Central does not serve as a usable jar).
// There is no FragmentManager behind it: the hosting activity drives it itself, in this order: onAttach(host),
// onCreate(savedState), onCreateView(inflater, container, savedState) (the host adds the returned view to its
// container), then onResume() on each of its resumes.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Activity host;

    /** Called by the host activity before anything else. */
    public void onAttach(Activity host) {
        this.host = host;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** The fragment's view, or null for none. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public final Activity getActivity() {
        return host;
    }

    public final Context getContext() {
        return host;
    }

    public void startActivity(Intent intent) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.startActivity(intent);
    }
}
