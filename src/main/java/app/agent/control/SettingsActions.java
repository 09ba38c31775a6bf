package app.agent.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import dev.telderio.companion.ControlConnectionService;
import dev.telderio.companion.MainActivity;
import dev.telderio.companion.R;
import dev.telderio.companion.privileged.BootstrapService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import adb.wireless.discovery.PrivilegedManager;
import adb.wireless.discovery.PrivilegedState;
import adb.wireless.discovery.PrivilegedWorker;
import adb.wireless.discovery.WorkerState;
import util.BootstrapCommands;

/**
 * action selects one shortcut or teardown step. Values 0–10 each have a case, so only values
 * outside that range reach default, which turns off the privileged worker.
 */
public final class SettingsActions implements Function0 {
    public final MainActivity activity;
    public final int action;

    public SettingsActions(MainActivity activity, int i2) {
        this.action = i2;
        this.activity = activity;
    }

    public final Object invoke() {
        switch (this.action) {
            case 10: {
                  Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                  this.activity.startActivity(intent);
                  break;
            }
            case 8: {
                  MainActivity context = this.activity;
                  // With runtime_enabled set to false, RuntimeAutoStart will not start the runtime
                  // again even before the pairing keys are removed.
                  RuntimeController.setRuntimeEnabled(context, false);
                  context.stopService(new Intent(context, ControlConnectionService.class));
                  // apply() updates the in-memory preferences at once, so refreshState already
                  // sees the pairing keys gone.
                  context.getSharedPreferences("telderio", Context.MODE_PRIVATE).edit().remove("pairing_relay").remove("pairing_source").remove("pairing_relay_token").remove("pairing_media_publish_token").remove("pairing_host_key").remove("pairing_host_name").remove("pairing_paired_at").apply();
                  context.refreshState();
                  break;
            }
            case 9: {
                  RuntimeController.stop(this.activity);
                  break;
            }
            case 6: {
                  Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                  this.activity.startActivity(intent);
                  break;
            }
            case 7: {
                  this.activity.pendingPairing.setValue(null);
                  break;
            }
            case 3: {
                  Context context = this.activity;
                  Unit unit = Unit.INSTANCE;
                  Object result;
                  try {
                      Uri uri = Uri.parse("https://companion.example/");
                      Intent intent2 = new Intent("android.intent.action.VIEW", uri);
                      context.startActivity(intent2);
                      result = unit;
                  } catch (Throwable throwable) {
                      result = ResultKt.createFailure(throwable);
                  }
                  // A failed launch of the link shows a long toast (duration 1) instead of
                  // crashing. This case returns directly rather than breaking.
                  if (T1.j_2.a(result) != null) {
                      Toast.makeText(context, R.string.link_failed, Toast.LENGTH_LONG).show();
                  }
                  return unit;
            }
            case 5: {
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                this.activity.startActivity(intent);
                break;
            }
            case 2: {
                  Context context = this.activity;
                  // The "package:" URI opens this app's own details page.
                  Uri uri = Uri.parse("package:" + context.getPackageName());
                  Intent intent4 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                  context.startActivity(intent4);
                  break;
            }
            default: {
                  Context context = this.activity;
                  context.getSharedPreferences("telderio", Context.MODE_PRIVATE).edit().putBoolean("privileged_enabled", false).apply();
                  PrivilegedManager.handshakeToken = null;
                  PrivilegedManager.stopBootstrap();
                  // The binder is kept in a local and the field is cleared before shutdown, so
                  // workerBinder is already null while shutdown runs. A shutdown that throws is
                  // caught, and the OFF state is still published afterwards.
                  PrivilegedWorker privilegedWorkerBinder = PrivilegedManager.workerBinder;
                  PrivilegedManager.workerBinder = null;
                  PrivilegedManager.instanceId = null;
                  PrivilegedManager.leases.clear();
                  if (privilegedWorkerBinder != null) {
                      try {
                          privilegedWorkerBinder.shutdown();
                      } catch (Throwable throwable) {
                          ResultKt.createFailure(throwable);
                      }
                  }
                  PrivilegedManager.publishState(context, new PrivilegedState(WorkerState.OFF, null, null, 6));
                  BootstrapCommands.stopBootstrapService(context);
                  break;
            }
            case 1: {
                  Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                  Context context = this.activity;
                  // The extra names this package, so its own notification settings open.
                  context.startActivity(intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName()));
                  break;
            }
            case 4: {
                  Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                  this.activity.startActivity(intent);
                  break;
            }
            case 0: {
                  MainActivity mainActivity = this.activity;
                  Intent intent = new Intent(mainActivity, BootstrapService.class).setAction("local_adb_listen");
                  // A service started with startForegroundService must call startForeground soon,
                  // or the system stops the app.
                  mainActivity.startForegroundService(intent);
                  MainActivity.onLocalAdbListenStarted(mainActivity);
                  break;
            }
        }
        return Unit.INSTANCE;
    }
}
