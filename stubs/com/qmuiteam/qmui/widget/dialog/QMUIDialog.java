// Stand-in for QMUI's QMUIDialog (QMUI needs AppCompat and Material): a message dialog with a
// title, a message and its actions, over android.app.AlertDialog. The last action takes the
// positive button, the one before it the negative one, the one before that the neutral one.
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and shows an AlertDialog whose platform buttons carry at most three builder actions,
 * later actions first.
 */
public class QMUIDialog extends AlertDialog {

    private static final int[] BUTTONS = {BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL};

    QMUIDialog(Context context) {
        super(context);
    }

    public static class MessageDialogBuilder {
        private final Context context;
        private int titleRes;
        private int messageRes;
        private final List<QMUIDialogAction> actions = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(int resId) {
            titleRes = resId;
            return this;
        }

        public MessageDialogBuilder setMessage(int resId) {
            messageRes = resId;
            return this;
        }

        public MessageDialogBuilder addAction(int strRes, QMUIDialogAction.ActionListener listener) {
            return addAction(0, strRes, QMUIDialogAction.ACTION_PROP_POSITIVE, listener);
        }

        /**
         * The icon and prop are ignored here, whereas QMUI draws the icon and styles a negative
         * action differently.
         */
        public MessageDialogBuilder addAction(int iconRes, int strRes, int prop, QMUIDialogAction.ActionListener listener) {
            actions.add(new QMUIDialogAction(strRes, prop, listener));
            return this;
        }

        public QMUIDialog show() {
            final QMUIDialog dialog = new QMUIDialog(context);
            if (titleRes != 0) {
                dialog.setTitle(titleRes);
            }
            if (messageRes != 0) {
                dialog.setMessage(context.getString(messageRes));
            }
            int count = Math.min(actions.size(), BUTTONS.length);
            for (int i = 0; i < count; i++) {
                final int index = actions.size() - 1 - i;
                final QMUIDialogAction action = actions.get(index);
                dialog.setButton(BUTTONS[i], context.getString(action.textRes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (action.listener != null) {
                            action.listener.onClick(dialog, index);
                        }
                    }
                });
            }
            dialog.show();
            return dialog;
        }
    }
}
