package device;

import android.app.ActivityOptions;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.RemoteException;

/**
 * Stand-in for the system's media projection, which Robolectric lacks: the token that the screen
 * capture consent returns. It keeps the app's callback and tells it when the projection stops,
 * as the system does when the app or the user ends capture.
 */
public final class ScreenProjection extends IMediaProjection.Stub {
    public IMediaProjectionCallback callback;

    /** The consent dialog's result data for an accepted request. */
    public Intent consent() {
        return new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, asBinder());
    }

    @Override public void start(IMediaProjectionCallback callback) { this.callback = callback; }
    @Override public void stop() throws RemoteException { if (callback != null) callback.onStop(); callback = null; }
    @Override public boolean canProjectAudio() { return false; }
    @Override public boolean canProjectVideo() { return true; }
    @Override public boolean canProjectSecureVideo() { return false; }
    @Override public int applyVirtualDisplayFlags(int flags) { return flags; }
    @Override public void registerCallback(IMediaProjectionCallback callback) { }
    @Override public void unregisterCallback(IMediaProjectionCallback callback) { }
    @Override public ActivityOptions.LaunchCookie getLaunchCookie() { return null; }
    @Override public int getTaskId() { return -1; }
    @Override public void setLaunchCookie(ActivityOptions.LaunchCookie cookie) { }
    @Override public void setTaskId(int taskId) { }
    @Override public boolean isValid() { return callback != null; }
    @Override public void notifyVirtualDisplayCreated(int displayId) { }
}
