// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// messages to the player's internal handler.
package com.dormelor.sdk.library;

import android.os.Handler;
import android.os.Message;

public final class SystemHandlerWrapper {
    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public SystemMessage obtainMessage(int what) {
        return new SystemMessage(handler.obtainMessage(what));
    }

    public SystemMessage obtainMessage(int what, Object obj) {
        return new SystemMessage(handler.obtainMessage(what, obj));
    }

    public SystemMessage obtainMessage(int what, int arg1, int arg2) {
        return new SystemMessage(handler.obtainMessage(what, arg1, arg2));
    }

    public static final class SystemMessage {
        private final Message message;

        SystemMessage(Message message) {
            this.message = message;
        }

        public void sendToTarget() {
            message.sendToTarget();
        }
    }
}
