/*
 * Requests a fixed set of phone, location and storage permissions and reports a single boolean to
 * a consumer. If nothing is missing, the consumer gets true at once. Otherwise a subject, keyed by
 * the activity, waits until BaseActivity forwards the result and then emits whether everything is
 * now granted.
 */
package com.ixdarex.cn.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/*
 * description:权限申请，结果为true表示全部授予；申请结果由BaseActivity.onRequestPermissionsResult转交
 */
public class RxUtils {
    public static final int PERMISSIONS_REQUEST_CODE = 1025;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Weak keys let a pending request be collected together with its activity. There is one entry
     * per activity, so a second request made before the answer replaces the first, and the first
     * consumer never hears back.
     */
    private static final Map<Activity, PublishSubject<Boolean>> pending = new WeakHashMap<>();

    public static void CheckPermissions(Activity activity, Consumer<Boolean> consumer) {
        List<String> lacked = lackedPermissions(activity);
        if (lacked.isEmpty()) {
            Observable.just(true).subscribe(consumer);
            return;
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        subject.take(1).subscribe(consumer);
        pending.put(activity, subject);
        activity.requestPermissions(lacked.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode) {
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        PublishSubject<Boolean> subject = pending.remove(activity);
        if (subject != null) {
            // Checks again instead of reading grantResults, so true means that no permission in
            // the set is still missing.
            subject.onNext(lackedPermissions(activity).isEmpty());
        }
    }

    private static List<String> lackedPermissions(Activity activity) {
        List<String> lacked = new ArrayList<>();
        // Below Android 6.0 the list is always empty, so requestPermissions, which needs that
        // level, is never reached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return lacked;
        }
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                lacked.add(permission);
            }
        }
        return lacked;
    }
}
