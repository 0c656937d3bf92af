/*
 * Routes Flutter method channel calls to the host activity. The calls cover copying an APK into
 * public downloads, checking and opening the install-unknown-apps permission, saving image bytes
 * to the gallery, installing an APK and opening the downloads folder. The call name is read from
 * the call object's b field and the arguments are read by key and checked. They are then passed to
 * the activity, and its return value or exception becomes the reply. The only state is the
 * activity reference, so calls need no particular order.
 */
package app.channel;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import com.lioting.remote.mqtt_simulation_remote.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import n.p0_2;

/**
 * Method channel handler. Each call ends in exactly one of result.error, result.notImplemented
 * or result.success.
 */
public final class InstallHandler implements MethodChannel.MethodCallHandler {
    /**
     * Every file, install and gallery operation, package manager query and startActivity call goes
     * through this activity.
     */
    public final MainActivity activity;

    public InstallHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(p0_2 call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        // A null method name skips the switch and reaches notImplemented.
        String method = (String) call.b;
        if (method != null) {
            // Each case still compares the full name, because different strings can share a hash.
            // A mismatch breaks out to result.notImplemented.
            switch (method.hashCode()) {
                case -1548047982:
                    if (method.equals("copyToPublicDownloads")) {
                        String filePath = (String) call.argument("filePath");
                        String fileName = (String) call.argument("fileName");
                        // A missing fileName falls back to a default, but a missing filePath is an
                        // error. A fileName that is present is passed on unchanged, even if it is
                        // empty.
                        if (fileName == null) {
                            fileName = "iot_latest.apk";
                        }
                        // The path is rejected here, before any File is built, so the activity
                        // never receives an empty path.
                        if (filePath == null || filePath.length() == 0) {
                            result.error("INVALID_PATH", "APK file path is empty", null);
                            return;
                        }
                        try {
                            // The activity's returned string, the destination path, is the success
                            // value. Any exception becomes COPY_FAILED with its message, which may
                            // be null.
                            String path = activity.copyToPublicDownloads(new File(filePath), fileName);
                            result.success(path);
                            return;
                        } catch (Exception e) {
                            result.error("COPY_FAILED", e.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case -60415695:
                    if (method.equals("canInstallUnknownApps")) {
                        // Below API 26 this handler does no permission check and reports true.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            result.success(Boolean.TRUE);
                            return;
                        } else {
                            // From API 26 the answer is this app's own canRequestPackageInstalls
                            // value.
                            result.success(activity.getPackageManager().canRequestPackageInstalls());
                            return;
                        }
                    }
                    break;
                case 439061338:
                    if (method.equals("saveToGallery")) {
                        String fileName = (String) call.argument("fileName");
                        if (fileName == null) {
                            // The default name is snapshot_ followed by the millisecond clock
                            // value and .jpg. Saves without a name therefore differ unless two
                            // fall in the same millisecond.
                            fileName = "snapshot_" + System.currentTimeMillis() + ".jpg";
                        }
                        byte[] bytes = (byte[]) call.argument("bytes");
                        // Null or zero-length image data is rejected before the activity is
                        // called.
                        if (bytes == null || bytes.length == 0) {
                            result.error("EMPTY_DATA", "image bytes empty", null);
                            return;
                        }
                        try {
                            String path = activity.saveToGallery(bytes, fileName);
                            result.success(path);
                            return;
                        } catch (Exception e) {
                            result.error("SAVE_FAILED", e.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case 900412033:
                    if (method.equals("installApk")) {
                        String filePath = (String) call.argument("filePath");
                        if (filePath == null || filePath.length() == 0) {
                            result.error("INVALID_PATH", "APK file path is empty", null);
                            return;
                        }
                        try {
                            activity.installApk(filePath);
                            // True means only that installApk returned without throwing, not that
                            // installation finished.
                            result.success(Boolean.TRUE);
                            return;
                        } catch (Exception e) {
                            result.error("INSTALL_FAILED", e.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case 1248503355:
                    if (method.equals("openDownloadDir")) {
                        // This flag stays false unless one candidate app's launch intent is
                        // started.
                        boolean opened = false;
                        // Try known file manager apps first
                        for (String packageName : CollectionsKt.listOf(new String[]{"com.hihonor.filemanager", "com.huawei.filemanager", "com.android.fileexplorer", "com.google.android.apps.nbu.files", "com.mi.android.globalFileexplorer", "com.coloros.filemanager", "com.vivo.filemanager", "com.sec.android.app.myfiles"})) {
                            // Candidates are tried in list order. A null launch intent (app not
                            // installed) or a thrown start moves on to the next one. The first
                            // successful start breaks the loop.
                            try {
                                Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                                if (launchIntentForPackage != null) {
                                    // A start from outside an activity task requires
                                    // FLAG_ACTIVITY_NEW_TASK.
                                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(launchIntentForPackage);
                                    opened = true;
                                    break;
                                }
                            } catch (Exception ignored) {
                                continue;
                            }
                        }
                        // When no file manager started, two generic ACTION_VIEW fallbacks are
                        // tried in turn.
                        if (!opened) {
                            try {
                                // The MediaStore Downloads collection exists only from API 29. On
                                // older releases this attempt is skipped, and an exception here
                                // also drops through to the next fallback.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "vnd.android.document/directory");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The receiving app may read the content URI.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    activity.startActivity(intent);
                                    result.success(Boolean.TRUE);
                                    return;
                                }
                            } catch (Exception ignored) {
                            }
                            // This last fallback uses a file URI and a folder MIME type. If no
                            // activity accepts it, startActivity throws and the reply is false
                            // rather than an error.
                            try {
                                Intent folderIntent = new Intent(Intent.ACTION_VIEW);
                                folderIntent.setDataAndType(Uri.parse("file:///storage/emulated/0/Download"), "resource/folder");
                                folderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(folderIntent);
                                result.success(Boolean.TRUE);
                                return;
                            } catch (Exception ignored) {
                                // This method never replies with an error; false means every
                                // attempt failed.
                                result.success(Boolean.FALSE);
                                return;
                            }
                        } else {
                            // The launch intent that was started carries no folder data, so the
                            // app opens at whatever screen it chooses.
                            result.success(Boolean.TRUE);
                            return;
                        }
                    }
                    break;
                case 1927968995:
                    if (method.equals("openInstallPermissionSettings")) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // The package: URI points the settings screen at this app's own
                                // entry.
                                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
                                activity.startActivity(settingsIntent);
                            }
                            // Below API 26 nothing is started, yet true is still returned.
                            result.success(Boolean.TRUE);
                            return;
                        } catch (Exception e) {
                            result.error("OPEN_SETTINGS_FAILED", e.getMessage(), null);
                            return;
                        }
                    }
                    break;
            }
        }
        // Reached for a null name, a hash with no case, or a hash match whose name differs.
        result.notImplemented();
    }

}
