// Stand-in for Flutter's activity: the engine can't run here, so the activity builds the
// in-process MessageBus and hands it to the subclass's set-up hook when it is created.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import messaging.MessageBus;

public class FlutterActivity extends Activity {
    public MessageBus messenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messenger = new MessageBus();
        configureFlutterEngine(messenger);
    }

    public void configureFlutterEngine(MessageBus messenger) {
    }
}
