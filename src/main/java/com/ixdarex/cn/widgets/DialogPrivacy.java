/*
 * Wraps a privacy dialog that cannot be cancelled and reports the user's choice as strings through
 * one callback. Tapping cancel or confirm sends "No" or "Yes" and then dismisses, which fires the
 * dismiss listener and sends "Dismiss". The two linked spans in the body send "Jump1" and "Jump2"
 * without closing the dialog. The callback is read when each event happens, so it can be set at
 * any time before the user interacts.
 */
package com.ixdarex.cn.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ixdarex.cn.R;

public class DialogPrivacy {
    private Dialog dialog;
    private Context mContext;
    private TextView tv_cancel;
    private TextView tv_ok;
    private TextView tv_context;
    private TextView tv_text;
    private ChoiceDialogCallBack callback;

    /**
     * Shared by the cancel, confirm and body views. A tap on the body matches neither case and
     * does nothing, which leaves link handling to the spans.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    if (callback != null) {
                        callback.CallBackListener("No");
                    }
                    dialog.dismiss();
                    break;
                case R.id.tv_ok:
                    if (callback != null) {
                        callback.CallBackListener("Yes");
                    }
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    public DialogPrivacy(Context mContext) {
        this.mContext = mContext;
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.privacy_dialog);
        // With outside touches and the back key both disabled, the dialog closes only through its
        // buttons or through this wrapper's dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Runs on every dismissal, including after a button handler, so one tap produces two
        // callbacks in order: for example, Yes followed by Dismiss.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.CallBackListener("Dismiss");
                }
            }
        });

        tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        tv_context = (TextView) dialog.findViewById(R.id.tv_context);
        tv_text = (TextView) dialog.findViewById(R.id.tv_text);
        tv_cancel.setOnClickListener(clickListener);
        tv_ok.setOnClickListener(clickListener);
        tv_text.setOnClickListener(clickListener);

        // Copies the layout's text into a builder so spans can be attached at fixed indices.
        // setSpan throws IndexOutOfBoundsException if that text is shorter than 64 characters.
        SpannableStringBuilder builder = new SpannableStringBuilder(tv_text.getText().toString());
        // This movement method routes touches on the text to the spans' onClick.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new TextClick1(), 51, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//为索引51-57之间的文字添加点击事件
        builder.setSpan(new TextClick2(), 58, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//为索引58-64之间的文字添加点击事件
        tv_text.setText(builder);
        // A fully transparent highlight stops a tapped link from flashing a background.
        tv_text.setHighlightColor(Color.parseColor("#00000000"));
    }

    public void setOnDialogCallBackListener(ChoiceDialogCallBack calllBackListener) {
        this.callback = calllBackListener;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Hides the window without dismissing it, so no Dismiss callback fires and show can bring the
     * dialog back.
     */
    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 选择结果回调
     */
    public interface ChoiceDialogCallBack {
        public void CallBackListener(String callback);
    }


    // 设置点击事件
    private class TextClick1 extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (callback != null) {
                callback.CallBackListener("Jump1");
            }
        }

        /**
         * Skips the superclass styling, so the link gets this color but no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#42D7FF"));
        }
    }

    private class TextClick2 extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (callback != null) {
                callback.CallBackListener("Jump2");
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#42D7FF"));
        }
    }

}
