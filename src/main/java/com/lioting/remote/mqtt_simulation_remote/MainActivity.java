package com.lioting.remote.mqtt_simulation_remote;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.WindowManager;

import app.channel.InstallHandler;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import messaging.MessageBus;

import unnamed.IsEnabledMessage;
import unnamed.ToggleMessage;
import unnamed.WakelockHandler;
import unnamed.WakelockPlusApiSetup;

/**
 * The app's start. Once the engine is set up it serves the install channel and the wakelock API,
 * whose toggle keeps this activity's screen on.
 */
public class MainActivity extends FlutterActivity implements WakelockHandler {
    public static final String CHANNEL = "com.lioting.remote.mqtt_simulation_remote/install";

    @Override
    public void configureFlutterEngine(MessageBus messenger) {
        super.configureFlutterEngine(messenger);
        new MethodChannel(messenger, CHANNEL).setMethodCallHandler(new InstallHandler(this));
        WakelockPlusApiSetup.setUp(WakelockPlusApiSetup.INSTANCE, messenger, this);
    }

    /**
     * Copies the file into the public Downloads folder under fileName and returns its new path.
     */
    public String copyToPublicDownloads(File src, String fileName) throws IOException {
        File target = new File(publicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        try (InputStream in = new FileInputStream(src)) {
            write(in.readAllBytes(), target, "application/vnd.android.package-archive");
        }
        return target.getAbsolutePath();
    }

    /**
     * Stores the image in the public Pictures folder, where the gallery finds it, and returns its
     * path.
     */
    public String saveToGallery(byte[] bytes, String fileName) throws IOException {
        File target = new File(publicDirectory(Environment.DIRECTORY_PICTURES), fileName);
        write(bytes, target, "image/jpeg");
        return target.getAbsolutePath();
    }

    /**
     * Starts the system installer on the APK. The installer reads it through ApkProvider, which
     * this call grants it.
     */
    public void installApk(String filePath) throws FileNotFoundException {
        File apk = new File(filePath);
        if (!apk.isFile()) {
            throw new FileNotFoundException("APK file not found: " + filePath);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(ApkProvider.uriFor(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    private static File publicDirectory(String type) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(type);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return dir;
    }

    private void write(byte[] bytes, File target, String mimeType) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(bytes);
        }
        // Lets the media store, and so the gallery and file managers, list the new file.
        MediaScannerConnection.scanFile(this, new String[]{target.getAbsolutePath()},
                new String[]{mimeType}, null);
    }

    @Override
    public void toggle(ToggleMessage message) {
        if (message.enable) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public IsEnabledMessage isEnabled() {
        int flags = getWindow().getAttributes().flags;
        return new IsEnabledMessage((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
