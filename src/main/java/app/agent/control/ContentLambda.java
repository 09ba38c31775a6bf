package app.agent.control;

import android.media.projection.MediaProjectionManager;

import dev.telderio.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import outline.SharedSteps;

/**
 * kind picks the body: 0 draws the title for a ScreenRoute, 1 draws a tinted icon, and any other
 * value builds the main screen from a MainActivity. payload must have the type that its kind casts
 * to.
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object payload;

    public ContentLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object payload = this.payload;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                I.p_2 composer = (I.p_2) obj;
                // composer.L() runs instead of drawing only when the low two bits of the flags
                // equal 2 and composer.x() is true. Any other flags redraw.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(2062412814);
                    ScreenRoute route = (ScreenRoute) payload;
                    // HOME always shows the fixed app name. Every other route resolves its
                    // labelRes string.
                    String title = route == ScreenRoute.HOME ? "TeldeRio" : o.g_2.q(route.labelRes, composer);
                    composer.p(false);
                    A0.L_2 style = ((F.d1_2) composer.k(F.e1_2.a)).g;
                    F.U0_2.b(title, null, 0L, 0L, F0.k_2.h, null, 0L, 0L, 0, false, 0, 0, style, composer, 196608, 65502);
                }
                return unit;
            }
            case 1: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    U.o_2 modifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.b_2.f(U.l_2.a,
                            14), 28);
                    long tint = ((F.G_2) composer.k(F.I_2.a)).d;
                    F.V_2.a((g0.e_2) payload, null, modifier, tint, composer, 432, 0);
                }
                return unit;
            }
            default: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    M1.v_2 runtimeContract = new M1.v_2(1);
                    composer.Q(-1917648175);
                    MainActivity activity = (MainActivity) payload;
                    boolean activityChanged = composer.f(activity);
                    Object runtimeHandler = composer.G();
                    I.W_2 empty = I.l_2.a;
                    // Each callback is rebuilt only when composer.f(activity) is true or the slot
                    // holds the empty sentinel. Otherwise the remembered instance is handed to the
                    // launcher again.
                    if (activityChanged || runtimeHandler == empty) {
                        runtimeHandler = new ActivityCallback(activity, 0);
                        composer.Z(runtimeHandler);
                    }
                    Function1 onRuntimeResult = (Function1) runtimeHandler;
                    composer.p(false);
                    c.i_2 runtimeLauncher = a.a_2.N(runtimeContract, onRuntimeResult, composer);
                    composer.Q(-1917643027);
                    // This uses | rather than ||, so both checks run on every pass and the
                    // sequence of composer calls never depends on the first result.
                    boolean launcherChanged = composer.f(activity) | composer.h(runtimeLauncher);
                    Object startAction = composer.G();
                    if (launcherChanged || startAction == empty) {
                        startAction = new RuntimeStartAction(activity, runtimeLauncher);
                        composer.Z(startAction);
                    }
                    Function0 onStart = (Function0) startAction;
                    boolean startChanged = SharedSteps.restartGroupChanged(composer, false, -1917614111, activity) | composer.f(onStart);
                    Object autoStart = composer.G();
                    if (startChanged || autoStart == empty) {
                        // The auto-start lambda is rebuilt whenever activity or onStart changes,
                        // so it always calls the current start action.
                        autoStart = new RuntimeAutoStart(activity, onStart, null);
                        composer.Z(autoStart);
                    }
                    Function2 autoStartEffect = (Function2) autoStart;
                    composer.p(false);
                    // This is the same call as the reload below, but keyed on the constant Unit
                    // instead of a changing version.
                    I.d_2.e(composer, autoStartEffect, unit);
                    M1.v_2 resultContract = new M1.v_2(2);
                    composer.Q(-1917601227);
                    boolean resultChanged = composer.f(activity);
                    Object resultHandler = composer.G();
                    if (resultChanged || resultHandler == empty) {
                        resultHandler = new ActivityCallback(activity, 1);
                        composer.Z(resultHandler);
                    }
                    Function1 onResult = (Function1) resultHandler;
                    composer.p(false);
                    c.i_2 resultLauncher = a.a_2.N(resultContract, onResult, composer);
                    // The version is read during composition. A new refreshVersion value changes
                    // the key of the reload call below.
                    int version = activity.refreshVersion.g();
                    composer.Q(-1917575969);
                    boolean disposeChanged = composer.f(activity);
                    Object disposeHandler = composer.G();
                    if (disposeChanged || disposeHandler == empty) {
                        disposeHandler = new ActivityCallback(activity, 2);
                        composer.Z(disposeHandler);
                    }
                    Function1 disposableEffect = (Function1) disposeHandler;
                    composer.p(false);
                    I.d_2.c(unit, disposableEffect, composer);
                    composer.Q(-1917542578);
                    boolean loaderChanged = composer.f(activity);
                    Object loader = composer.G();
                    if (loaderChanged || loader == empty) {
                        loader = new UiStateLoader(activity, null);
                        composer.Z(loader);
                    }
                    Function2 loadState = (Function2) loader;
                    composer.p(false);
                    // The state holder is created once with a null value and is not keyed on
                    // activity.
                    Object stateHolder = composer.G();
                    if (stateHolder == empty) {
                        stateHolder = I.d_2.H(null, I.W_2.i);
                        composer.Z(stateHolder);
                    }
                    I.c0_2 uiState = (I.c0_2) stateHolder;
                    boolean loadChanged = composer.h(loadState);
                    Object producer = composer.G();
                    if (loadChanged || producer == empty) {
                        producer = new I.P0_2(loadState, uiState, null);
                        composer.Z(producer);
                    }
                    // Reloads the UI state whenever the activity's version counter changes.
                    I.d_2.e(composer, (Function2) producer, version);
                    M1.v_2 captureContract = new M1.v_2(0);
                    composer.Q(-1917531979);
                    boolean captureChanged = composer.f(activity);
                    Object captureHandler = composer.G();
                    if (captureChanged || captureHandler == empty) {
                        captureHandler = new ActivityCallback(activity, 3);
                        composer.Z(captureHandler);
                    }
                    Function1 onCaptureResult = (Function1) captureHandler;
                    composer.p(false);
                    c.i_2 captureLauncher = a.a_2.N(captureContract, onCaptureResult, composer);
                    composer.Q(-1917525036);
                    Object managerHolder = composer.G();
                    if (managerHolder == empty) {
                        // The projection manager is looked up once and reused. A changed activity
                        // does not fetch it again.
                        managerHolder = activity.getSystemService(MediaProjectionManager.class);
                        composer.Z(managerHolder);
                    }
                    MediaProjectionManager manager = (MediaProjectionManager) managerHolder;
                    composer.p(false);
                    UiState value = (UiState) uiState.getValue();
                    composer.Q(-1917521141);
                    // Until the loader produces a UiState, only the loading content is shown in
                    // the default theme. All launchers and callbacks above are registered either
                    // way, so their order stays fixed.
                    if (value == null) {
                        AppTheme.Theme(null, false, MainComposables.loadingContent, composer, 384, 3);
                        composer.p(false);
                    } else {
                        composer.p(false);
                        // The theme follows the loaded themeMode and dynamicColor. The content
                        // receives both launchers, onStart and the projection manager.
                        Q.a_2 content = Q.f.b(-1646876109, new MainContent(activity, value, onStart, resultLauncher, manager, captureLauncher), composer);
                        AppTheme.Theme(value.themeMode, value.dynamicColor, content, composer, 384, 0);
                    }
                }
                return unit;
            }
        }
    }
}
