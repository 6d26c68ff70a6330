// Stand-in for AndroidX AppCompat's AppCompatActivity: a plain Activity (see FragmentActivity).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
