/*
 * Compares a server VersionInfo with the installed version code and, on the UI thread, shows an
 * update dialog when the server's code is higher. The dialog for a forced update cannot be
 * cancelled and has no later button. The callback runs straight after the check, whether or not a
 * dialog appeared, and does not wait for the user.
 */
package com.ixdarex.cn.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixdarex.cn.R;
import com.ixdarex.cn.bean.VersionInfo;

/*
 * description:版本更新：版本号高于当前应用时提示更新，强制更新(update_mode为"1")时不可取消
 */
public class UpdateUtils {
    public static final String UPDATE_MODE_FORCE = "1";
    private static final UpdateUtils instance = new UpdateUtils();

    public static UpdateUtils getInstance() {
        return instance;
    }

    public void start(final Activity activity, final VersionInfo info, final UpdateCallback callback) {
        // runOnUiThread runs the code at once when called on the UI thread and posts it otherwise,
        // so start may be called from a network thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isNewer(activity, info)) {
                    showUpdateDialog(activity, info);
                }
                if (callback != null) {
                    callback.afterGetVersion();
                }
            }
        });
    }

    private boolean isNewer(Activity activity, VersionInfo info) {
        try {
            // E.g. " 12 " against an installed code of 11 is newer, while 11 is not. Text such as
            // "1.2" fails to parse, and then no dialog is shown.
            return Integer.parseInt(info.getVersioncode().trim()) > AppUtils.getAppVersionCode(activity);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void showUpdateDialog(final Activity activity, final VersionInfo info) {
        // Only exactly "1" forces the update; null or any other mode lets the user dismiss the
        // dialog.
        boolean force = UPDATE_MODE_FORCE.equals(info.getUpdate_mode());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.update_title, info.getVersionname()))
                .setMessage(info.getUpdate_content())
                .setCancelable(!force)
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getVersionurl())));
                    }
                });
        if (!force) {
            builder.setNegativeButton(R.string.update_later, null);
        }
        builder.show();
    }

    public interface UpdateCallback {
        void afterGetVersion();
    }
}
