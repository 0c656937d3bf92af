// Stand-in for the push SDK core's callback: told of the core's events, such as the server
// config having loaded (cmd CONFIG).
package cn.jiguang.commons.dispatch;

import android.content.Context;
import android.os.Bundle;

public interface JCallback {
    void onEvent(Context context, int cmd, String action, Bundle bundle);
}
