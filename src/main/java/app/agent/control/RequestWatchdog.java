/*
 * Wraps one scheduled task handle as a value object: two watchdogs are equal exactly when their
 * futures are equal, and hashCode and toString come from the future, so instances behave
 * predictably as map keys or set members.
 */
package app.agent.control;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ScheduledFuture;

public final class RequestWatchdog {

    public final ScheduledFuture scheduled;

    public RequestWatchdog(ScheduledFuture scheduledFuture) {
        this.scheduled = scheduledFuture;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestWatchdog)) {
            return false;
        }
        return Intrinsics.areEqual(this.scheduled, ((RequestWatchdog) obj).scheduled);
    }

    public final int hashCode() {
        return this.scheduled.hashCode();
    }

    public final String toString() {
        return "RequestWatchdog(scheduled=" + this.scheduled + ')';
    }
}
