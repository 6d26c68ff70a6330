// Stand-in for the JY ad service's event listener (an ad service that can't be had here).
package com.jiyi.jy_flssdk.listener;

import java.util.HashMap;

public interface JYFLSEventListener {
    void eventListener(int nState, String message, HashMap<String, String> param);
}
