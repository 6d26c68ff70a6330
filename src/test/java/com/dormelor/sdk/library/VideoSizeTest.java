/*
 * Checks that VideoSize.fromBundle reads its four values from Bundle keys "0" to "3", ints for the
 * first three and a float for the last. A bundle holding only key "1" must yield 0 for the other
 * ints and 1 for the float.
 */
package com.dormelor.sdk.library;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoSizeTest {

    @Test
    public void fromBundleReadsKeysZeroToThreeAndDefaultsMissingOnes() {
        Bundle bundle = new Bundle();
        bundle.putInt("0", 1280);
        bundle.putInt("1", 720);
        bundle.putInt("2", 90);
        bundle.putFloat("3", 1.5f);
        assertEquals(new VideoSize(1280, 720, 90, 1.5f), VideoSize.fromBundle(bundle));

        Bundle partial = new Bundle();
        partial.putInt("1", 720);
        assertEquals(new VideoSize(0, 720, 0, 1f), VideoSize.fromBundle(partial));
    }
}
