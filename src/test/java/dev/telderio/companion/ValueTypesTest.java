package dev.telderio.companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.agent.control.AppendResult;
import app.agent.control.ConfigDescription;
import app.agent.control.RequestWatchdog;
import app.agent.control.UriValidationError;
import app.agent.control.UriValidationErrorMap;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ValueTypesTest {
    @Test
    public void valueTypesKeepTheirEqualityHashAndText() {
        ConfigDescription description = new ConfigDescription("relay", true, false);
        assertEquals(new ConfigDescription("relay", true, false), description);
        assertNotEquals(new ConfigDescription("relay", true, true), description);
        assertEquals((("relay".hashCode() * 31 + 1231) * 31) + 1237, description.hashCode());
        assertEquals("Description(label=relay, encrypted=true, developmentOnly=false)", description.toString());

        assertEquals(new AppendResult(null, null), new AppendResult(null, null));
        assertEquals(62, new AppendResult(2, null).hashCode());
        assertEquals("AppendResult(rootIndex=2, truncatedReason=deep)", new AppendResult(2, "deep").toString());

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> future = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
        assertEquals(new RequestWatchdog(future), new RequestWatchdog(future));
        assertEquals(future.hashCode(), new RequestWatchdog(future).hashCode());
        executor.shutdownNow();

        for (UriValidationError error : UriValidationError.values()) {
            assertEquals(error.ordinal() + 1, UriValidationErrorMap.$SwitchMap$app$UriValidationError[error.ordinal()]);
        }
    }
}
