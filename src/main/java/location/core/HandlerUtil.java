package location.core;

import android.os.Handler;
import android.os.Message;

/**
 * 向 Handler 发送消息（Handler 为空时不发送）。
 */
public class HandlerUtil {
    /**
     * Returns false for a null handler, and also when the handler does not accept the message.
     */
    public static boolean sendMessage(Handler handler, int what, int arg1, int arg2, Object obj) {
        if (handler == null) {
            return false;
        }
        return handler.sendMessage(Message.obtain(handler, what, arg1, arg2, obj));
    }
}
