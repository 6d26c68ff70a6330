/*
 * An immutable EventBus message that carries one string to the main screen.
 */
package com.ixdarex.cn.evnetbus;

/*
 * description:发往主界面(MAgentWeb)的EventBus消息："paySuccess"、"wxBind"+code
 */
public class MessageWrapMain {
    public final String message;

    public MessageWrapMain(String message) {
        this.message = message;
    }
}
