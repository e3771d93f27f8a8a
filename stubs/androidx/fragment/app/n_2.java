// Stand-in for androidx.fragment's Fragment under its obfuscated name n_2 (fragment is an AAR that Maven Central
// does not serve as a usable jar). Field R is mCalled; I = onCreate, J = onCreateView, Q = onResume, g() =
// getActivity(), k() = getContext(), n0 = startActivity. There is no FragmentManager behind it: the hosting activity
// drives it itself, in this order: onAttach(host), I(savedState), J(inflater, container, savedState) (the host adds
// the returned view to its container), then Q() on each of its resumes.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n_2 {
    /** mCalled: set by the base versions of the lifecycle methods. */
    public boolean R;
    private Activity host;

    /** Called by the host activity before anything else. */
    public void onAttach(Activity host) {
        this.host = host;
    }

    /** onCreate. */
    public void I(Bundle savedInstanceState) {
        R = true;
    }

    /** onCreateView: the fragment's view, or null for none. */
    public View J(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onResume. */
    public void Q() {
        R = true;
    }

    /** getActivity(). */
    public final Activity g() {
        return host;
    }

    /** getContext(). */
    public final Context k() {
        return host;
    }

    /** startActivity(Intent). */
    public void n0(Intent intent) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.startActivity(intent);
    }
}
