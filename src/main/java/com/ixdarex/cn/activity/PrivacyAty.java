/*
 * Shows the privacy dialog as soon as the screen is created and acts on the user's choice.
 * Declining closes the screen. Accepting stores a flag and opens the launcher route. The two link
 * choices open the privacy policy or the user agreement in the web screen.
 */
package com.ixdarex.cn.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixdarex.cn.R;
import com.ixdarex.cn.utils.SharedUtils;
import com.ixdarex.cn.widgets.DialogPrivacy;

/*
 * description:隐私弹窗界面
 */
@Route(path = "/aty/privacy")
public class PrivacyAty extends AppCompatActivity {
    private DialogPrivacy privacyDialog;
    private SharedUtils sharedUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_privacy);
        privacyDialog = new DialogPrivacy(this);
        sharedUtils = new SharedUtils(this);
        showPrivacyPop();
    }

    //隐私弹窗
    private void showPrivacyPop() {
        privacyDialog.setOnDialogCallBackListener(new DialogPrivacy.ChoiceDialogCallBack() {
            @Override
            public void CallBackListener(String result) {
                // Each choice has its own if rather than else-if, but the four strings differ, so
                // at most one branch runs per callback. Any other string does nothing.
                if (result.equals("No")) {
                    privacyDialog.dismiss();
                    finish();
                }
                if (result.equals("Yes")) {
                    privacyDialog.dismiss();
                    // Only the accept path writes this value, under "privacy_dialog" and
                    // "is_once"; declining leaves nothing stored.
                    sharedUtils.setStringShare("privacy_dialog","is_once","shown");
                    ARouter.getInstance().build("/aty/launcher").navigation();
                    finish();
                }
                if (result.equals("Jump1")) {
                    // The link choices leave the dialog showing and this screen open, so the user
                    // comes back to the same choice after the web screen. The web screen maps "ys"
                    // to a page URL.
                    ARouter.getInstance().build("/aty/web_view").withString("url", "ys").withString("title", "隐私政策").withBoolean("haveTopBar", true).navigation();
                }
                if (result.equals("Jump2")) {
                    ARouter.getInstance().build("/aty/web_view").withString("url", "yh").withString("title", "用户协议").withBoolean("haveTopBar", true).navigation();
                }
            }
        });
        privacyDialog.show();
    }
}
