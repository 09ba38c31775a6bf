/*
 * Lets a transport deliver the host's viewer count to a MediaProjectionService as a Kotlin
 * one-argument function: invoke unboxes the number and forwards it to setViewerCount on the bound
 * receiver.
 */
package control;

import dev.telderio.companion.MediaProjectionService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The function reference MediaProjectionService::setViewerCount, which a transport calls with the host's count. */
public final class ViewerCountCallback extends FunctionReferenceImpl implements Function1 {
    public ViewerCountCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // kind tells apart references merged into one class; this build has only the viewer count.
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object count) {
        ((MediaProjectionService) this.receiver).setViewerCount(((Number) count).intValue());
        return Unit.INSTANCE;
    }
}
