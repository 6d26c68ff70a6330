// Stand-in for QMUI's QMUIDialogAction (QMUI needs AppCompat and Material): one action of a
// QMUIDialog, its text and its listener.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEGATIVE = 2;

    final int textRes;
    final int prop;
    final ActionListener listener;

    QMUIDialogAction(int textRes, int prop, ActionListener listener) {
        this.textRes = textRes;
        this.prop = prop;
        this.listener = listener;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
