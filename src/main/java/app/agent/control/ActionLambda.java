/*
 * Renders the rows of a control screen as three-argument lambdas, with caseIndex choosing the
 * branch. Cases 1, 3 and 5 are outer item bodies. Each wraps a fresh ActionLambda with case 0, 2
 * or 4 and passes on the same state, toggle function and callback, so one outer instance draws a
 * whole section: notifications, playback or the accessibility group. The default branch, which the
 * three-argument constructor selects, draws the action button. Every branch reads the shared
 * ControlUiState without assigning to it, and returns Unit.
 */
package app.agent.control;

import dev.telderio.companion.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLambda implements Function3 {
    /**
     * Zero-argument action handed to navigationRow in cases 0, 2 and 4, and into the
     * NodeActionTask built by the default branch.
     */
    public final Function0 callback;
    /**
     * Selects the switch branch in invoke. Values 0 to 5 each have their own case; any other
     * value, including the 6 set by the second constructor, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * One-argument function passed to toggleRow as its change handler, and also into
     * NodeActionTask in the default branch.
     */
    public final Function1 onToggle;
    /**
     * State that every row reads its flags and texts from; no branch assigns to it.
     */
    public final ControlUiState state;

    /**
     * Takes the toggle before the action. The outer cases use this constructor to build their
     * inner branch from the same three values.
     */
    public ActionLambda(ControlUiState controlUiState, Function1 composeStateHolder, Function0 action, int i) {
        this.caseIndex = i;
        this.state = controlUiState;
        this.onToggle = composeStateHolder;
        this.callback = action;
    }

    /**
     * Takes the action before the toggle, the reverse of the other constructor, and always selects
     * the default branch. Swapping the two arguments here would send the toggle where the action
     * belongs.
     */
    public ActionLambda(ControlUiState controlUiState, Function0 action, Function1 composeStateHolder) {
        this.caseIndex = 6;
        this.state = controlUiState;
        this.callback = action;
        this.onToggle = composeStateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function0 action = this.callback;
        Function1 composeStateHolder = this.onToggle;
        ControlUiState controlUiState = this.state;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                r.v_2 section = (r.v_2) obj;
                I.p_2 composer = (I.p_2) obj2;
                int i = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(section, "$this$Section");
                // Bit test on the third argument: it holds only when bit 4 is set and bit 0 is
                // clear, so 16 passes while 17 or 0 do not. If it holds and composer.x() also
                // returns true, the branch calls composer.L() and draws nothing; otherwise it
                // emits the rows below.
                if ((i & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Outlined.Notifications icon, built on first use and cached
                    g0.e_2 notificationsIcon = G2.l_2.d;
                    // A null static field means the vector has not been built yet. After the first
                    // build it is stored back into the same field, so later calls skip the path
                    // steps and reuse one instance.
                    if (notificationsIcon == null) {
                        g0.d_2 builder = new g0.d_2(false, "Outlined.Notifications");
                        b0.M_2 fill = new b0.M_2(b0.r_2.b);
                        I.o0 path = new I.o0(2);
                        path.k(12.0F, 22.0F);
                        path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.h(-4.0F);
                        path.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.d();
                        path.k(18.0F, 16.0F);
                        path.q(-5.0F);
                        path.f(0.0F, -3.07F, -1.63F, -5.64F, -4.5F, -6.32F);
                        path.i(13.5F, 4.0F);
                        path.f(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                        path.m(-1.5F, 0.67F, -1.5F, 1.5F);
                        path.q(0.68F);
                        path.e(7.64F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                        path.q(5.0F);
                        path.j(-2.0F, 2.0F);
                        path.q(1.0F);
                        path.h(16.0F);
                        path.q(-1.0F);
                        path.j(-2.0F, -2.0F);
                        path.d();
                        path.k(16.0F, 17.0F);
                        path.i(8.0F, 17.0F);
                        path.q(-6.0F);
                        path.f(0.0F, -2.48F, 1.51F, -4.5F, 4.0F, -4.5F);
                        path.m(4.0F, 2.02F, 4.0F, 4.5F);
                        path.q(6.0F);
                        path.d();
                        g0.d_2.a(builder, path.d, fill);
                        notificationsIcon = builder.b();
                        G2.l_2.d = notificationsIcon;
                    }
                    String strStringResource = o.g_2.q(R.string.notifications, composer);
                    // The status text comes from four flags in the order runtime, enabled,
                    // granted, connected; the playback and accessibility rows use the same order.
                    String strRuntimeLabel = ControlSupportKt.runtimeLabel(controlUiState.runtimeEnabled, controlUiState.notificationsEnabled, controlUiState.notificationsGranted, controlUiState.notificationsConnected, composer);
                    // The switch shows notificationsEnabled and hands changes to onToggle; this
                    // branch itself never changes the state.
                    ControlSupportKt.toggleRow(notificationsIcon, strStringResource, strRuntimeLabel, controlUiState.notificationsEnabled, composeStateHolder, false, composer, 0, 32);
                    // The settings row opens through callback, and its subtitle names notification
                    // access.
                    ControlSupportKt.navigationRow(G2.l_2.M(), o.g_2.q(R.string.system_settings, composer), o.g_2.q(R.string.notification_access, composer), this.callback, composer, 0);
                }
                return unit;
            case 1:
                s.c_2 item = (s.c_2) obj;
                I.p_2 composer2 = (I.p_2) obj2;
                int i2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((i2 & 17) == 16 && composer2.x()) {
                    composer2.L();
                } else {
                    // Wraps the case 0 body in a card titled with the notifications string. Q.f.b
                    // receives a fixed integer key together with the inner lambda, and each call
                    // site in this file uses a different key.
                    ControlSupportKt.sectionCard(o.g_2.q(R.string.notifications, composer2), Q.f.b(-1641691525, new ActionLambda(controlUiState, composeStateHolder, action, 0), composer2), composer2, 48);
                }
                return unit;
            case 2:
                r.v_2 section2 = (r.v_2) obj;
                I.p_2 composer3 = (I.p_2) obj2;
                int i3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(section2, "$this$Section");
                if ((i3 & 17) == 16 && composer3.x()) {
                    composer3.L();
                } else {
                    // Outlined.MusicNote icon, built on first use and cached
                    g0.e_2 musicNoteIcon = j0.c_2.b;
                    if (musicNoteIcon == null) {
                        g0.d_2 builder2 = new g0.d_2(false, "Outlined.MusicNote");
                        b0.M_2 fill2 = new b0.M_2(b0.r_2.b);
                        I.o0 path2 = new I.o0(2);
                        path2.k(12.0F, 3.0F);
                        path2.j(0.01F, 10.55F);
                        path2.f(-0.59F, -0.34F, -1.27F, -0.55F, -2.0F, -0.55F);
                        path2.e(7.79F, 13.0F, 6.0F, 14.79F, 6.0F, 17.0F);
                        path2.m(1.79F, 4.0F, 4.01F, 4.0F);
                        path2.l(14.0F, 19.21F, 14.0F, 17.0F);
                        path2.i(14.0F, 7.0F);
                        path2.h(4.0F);
                        path2.i(18.0F, 3.0F);
                        path2.h(-6.0F);
                        path2.d();
                        path2.k(10.01F, 19.0F);
                        path2.f(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                        path2.m(0.9F, -2.0F, 2.0F, -2.0F);
                        path2.m(2.0F, 0.9F, 2.0F, 2.0F);
                        path2.m(-0.9F, 2.0F, -2.0F, 2.0F);
                        path2.d();
                        g0.d_2.a(builder2, path2.d, fill2);
                        musicNoteIcon = builder2.b();
                        j0.c_2.b = musicNoteIcon;
                    }
                    String strStringResource2 = o.g_2.q(R.string.playback, composer3);
                    boolean z3 = controlUiState.playbackGranted;
                    boolean z4 = controlUiState.playbackEnabled;
                    // The locals are declared granted first, but the call still passes enabled
                    // before granted, matching the order used in the other branches.
                    String strRuntimeLabel2 = ControlSupportKt.runtimeLabel(controlUiState.runtimeEnabled, z4, z3, controlUiState.playbackConnected, composer3);
                    ControlSupportKt.toggleRow(musicNoteIcon, strStringResource2, strRuntimeLabel2, controlUiState.playbackEnabled, composeStateHolder, false, composer3, 0, 32);
                    ControlSupportKt.navigationRow(G2.l_2.M(), o.g_2.q(R.string.system_settings, composer3), o.g_2.q(R.string.playback_access, composer3), this.callback, composer3, 0);
                    // The now-playing card appears only while playback is both enabled and
                    // connected. If either flag is false, nothing more is drawn after the settings
                    // row.
                    if (z4 && controlUiState.playbackConnected) {
                        String strStringResource3 = o.g_2.q(R.string.playback, composer3);
                        // This Q call is closed by p(false) before the card is drawn, which keeps
                        // the pair around the title lookup balanced on both paths.
                        composer3.Q(-1850566581);
                        String str3 = controlUiState.playbackTitle;
                        // A null title falls back to the nothing playing string, so the card
                        // always has text.
                        if (str3 == null) {
                            str3 = o.g_2.q(R.string.nothing_playing, composer3);
                        }
                        composer3.p(false);
                        ControlSupportKt.infoCard(strStringResource3, str3, false, composer3, 0, 4);
                    }
                }
                return unit;
            case 3:
                s.c_2 item2 = (s.c_2) obj;
                I.p_2 composer4 = (I.p_2) obj2;
                int i4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item2, "$this$item");
                if ((i4 & 17) == 16 && composer4.x()) {
                    composer4.L();
                } else {
                    // Same wrapping as case 1, but for playback, with inner case 2 and its own
                    // key.
                    ControlSupportKt.sectionCard(o.g_2.q(R.string.playback, composer4), Q.f.b(-364044966, new ActionLambda(controlUiState, composeStateHolder, action, 2), composer4), composer4, 48);
                }
                return unit;
            case 4:
                r.v_2 group = (r.v_2) obj;
                I.p_2 composer5 = (I.p_2) obj2;
                int i5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(group, "$this$Group");
                if ((i5 & 17) == 16 && composer5.x()) {
                    composer5.L();
                } else {
                    // The accessibility icon comes from a helper rather than from a cached field
                    // built in this branch.
                    g0.e_2 accessibilityIcon = G2.d_2.x();
                    String strStringResource4 = o.g_2.q(R.string.accessibility, composer5);
                    boolean z5 = controlUiState.accessibilityGranted;
                    String strRuntimeLabel3 = ControlSupportKt.runtimeLabel(controlUiState.runtimeEnabled, controlUiState.accessibilityEnabled, z5, controlUiState.accessibilityConnected, composer5);
                    ControlSupportKt.toggleRow(accessibilityIcon, strStringResource4, strRuntimeLabel3, controlUiState.accessibilityEnabled, composeStateHolder, false, composer5, 0, 32);
                    // The subtitle follows the granted flag alone: true picks the granted string
                    // and false the not-granted string, whatever enabled or connected are.
                    ControlSupportKt.navigationRow(G2.l_2.M(), o.g_2.q(R.string.accessibility_settings, composer5), o.g_2.q(z5 ? R.string.accessibility_granted : R.string.accessibility_not_granted, composer5), this.callback, composer5, 0);
                }
                return unit;
            case 5:
                s.c_2 item3 = (s.c_2) obj;
                I.p_2 composer6 = (I.p_2) obj2;
                int i6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item3, "$this$item");
                if ((i6 & 17) == 16 && composer6.x()) {
                    composer6.L();
                } else {
                    // Unlike cases 1 and 3, the accessibility group goes into contentBox with no
                    // section title.
                    ControlSupportKt.contentBox(Q.f.b(-520497759, new ActionLambda(controlUiState, composeStateHolder, action, 4), composer6), composer6, 6);
                }
                return unit;
            // Reached by caseIndex 6 from the second constructor and by any other value outside 0
            // to 5.
            default:
                s.c_2 item4 = (s.c_2) obj;
                I.p_2 composer7 = (I.p_2) obj2;
                int i7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item4, "$this$item");
                if ((i7 & 17) == 16 && composer7.x()) {
                    composer7.L();
                } else {
                    composer7.Q(1239968815);
                    // The single | operator evaluates all three f calls on every pass, so none is
                    // skipped when an earlier one has already returned true.
                    boolean zChanged = composer7.f(controlUiState) | composer7.f(action) | composer7.f(composeStateHolder);
                    Object objRememberedValue = composer7.G();
                    // A new NodeActionTask, with 4 as its last argument, is built when any input
                    // reported a change or when the value from G() equals I.l_2.a. Otherwise the
                    // stored task is reused, so with unchanged inputs the button keeps the same
                    // callback object across passes.
                    if (zChanged || objRememberedValue == I.l_2.a) {
                        objRememberedValue = new NodeActionTask(controlUiState, action, composeStateHolder, 4);
                        composer7.Z(objRememberedValue);
                    }
                    Function0 action3 = (Function0) objRememberedValue;
                    composer7.p(false);
                    // The button gets the state and the stored task; the raw action is never
                    // passed to it directly.
                    ControlSupportKt.actionButton(controlUiState, action3, composer7, 0);
                }
                return unit;
        }
    }
}
