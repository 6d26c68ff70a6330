// Stand-in for AndroidX's FragmentActivity (AndroidX ships only as AARs whose resources can't be
// linked here): a plain Activity; the app's screens use no fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
