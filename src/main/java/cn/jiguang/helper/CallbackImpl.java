package cn.jiguang.helper;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.app.AppContext;
import cn.jiguang.commons.dispatch.JCallback;

/**
 * The helper's callback in the core. When the core reports the server config loaded (a CONFIG
 * event), it turns on config control, using the event's context or else the application's.
 */
public class CallbackImpl implements JCallback {
    @Override
    public void onEvent(Context context, int cmd, String action, Bundle bundle) {
        if (cmd != JCommonHelper.JCommonBridge.Action.CONFIG) {
            return;
        }
        JCommonHelper.DataCollectorDefaultApi.getInstance(context != null ? context : AppContext.get())
                .enableConfigControl();
    }
}
