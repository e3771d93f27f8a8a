// Stand-in for androidx.fragment's FragmentManager (fragment is an AAR not served as a usable jar). The app only
// hands the activity's manager to its pager adapter, which shows plain views, so nothing is managed here.
package androidx.fragment.app;

public class FragmentManager {
}
