package app.agent.control;

import android.content.Intent;

import dev.telderio.companion.MediaProjectionService;

// TODO(helper B)
public final class ServiceLaunchTask implements Runnable {
    public ServiceLaunchTask(int resultCode, int kind, MediaProjectionService service, Intent data) {
    }

    public void run() {
    }
}
