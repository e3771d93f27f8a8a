// Stand-in for androidx.core's ContextCompat under its obfuscated name d0.a_2 (androidx.core is not served as a
// usable jar): a(context, permission) = checkSelfPermission.
package d0;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
