/*
 * Draws the status, connection, enhanced mode and controller sections of a control screen from one
 * ControlUiState, with caseIndex choosing the branch. Item branches 3, 5 and the default wrap a
 * new SectionContentLambda with inner case 2, 4 or 7 inside a titled sectionCard. Branches 0 and 6
 * draw single icon rows, and branch 1 pairs a state-dependent title with fixed runtime content.
 * Every branch only reads the state and returns Unit.
 */
package app.agent.control;

import android.net.Uri;
import app.agent.enhanced.EnhancedStage;
import app.agent.enhanced.EnhancedState;
import dev.telderio.companion.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SectionContentLambda implements Function3 {
    /**
     * Picks the branch. Values 0 to 7 have their own cases, and any other value falls to the
     * default controller card.
     */
    public final int caseIndex;
    public final ControlUiState state;

    public SectionContentLambda(ControlUiState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0:
                s.c_2 item = (s.c_2) obj;
                I.p_2 composer = (I.p_2) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // Skip test shared by all branches: 16 passes since bit 4 is set and bit 0 is
                // clear, while 17 does not. When it passes and composer.x() is true, composer.L()
                // runs and nothing is drawn.
                if ((iIntValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    g0.e_2 imageVectorW = a.a_2.w();
                    EnhancedState enhanced = this.state.enhanced;
                    // The title text comes from the enhanced stage. The subtitle is the ready text
                    // only for EnhancedStage.READY and the idle text for every other stage.
                    ControlSupportKt.iconInfoRow(imageVectorW, ControlSupportKt.permissionStateLabel(enhanced.stage, composer), o.g_2.q(enhanced.stage == EnhancedStage.READY ? R.string.enhanced_ready_subtitle : R.string.enhanced_idle_subtitle, composer), composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                s.c_2 item2 = (s.c_2) obj;
                I.p_2 composer2 = (I.p_2) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item2, "$this$item");
                if ((iIntValue2 & 17) == 16 && composer2.x()) {
                    composer2.L();
                } else {
                    // Only the title depends on runtimeEnabled. The card body is the shared
                    // runtimeSectionContent, so toggling the flag changes the heading but not the
                    // content passed in.
                    ControlSupportKt.sectionCard(o.g_2.q(this.state.runtimeEnabled ? R.string.runtime_title_on : R.string.runtime_title_off, composer2), ControlComposableSingletons.runtimeSectionContent, composer2, 48);
                }
                return Unit.INSTANCE;
            case 2:
                r.v_2 section = (r.v_2) obj;
                I.p_2 composer4 = (I.p_2) obj2;
                int iIntValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(section, "$this$Section");
                if ((iIntValue3 & 17) == 16 && composer4.x()) {
                    composer4.L();
                } else {
                    String strStringResource = o.g_2.q(R.string.status, composer4);
                    ControlUiState controlUiState = this.state;
                    // The status text is derived from the whole state rather than from a single
                    // field.
                    ControlSupportKt.infoCard(strStringResource, ControlSupportKt.connectionStateLabel(controlUiState, composer4), false, composer4, 0, 4);
                    // The endpoint is shown as stored. Its third argument is true, as it is for
                    // the two fingerprint cards and no other card in this file.
                    ControlSupportKt.infoCard(o.g_2.q(R.string.endpoint, composer4), controlUiState.endpoint, true, composer4, 384, 0);
                    // The Q call opened here is closed by p(false) whether or not the relay card
                    // was drawn.
                    composer4.Q(-1850390439);
                    String str2 = controlUiState.pairedRelay;
                    // The relay card is drawn only when a relay is paired; with null the section
                    // moves straight on to the fingerprint.
                    if (str2 != null) {
                        String strStringResource2 = o.g_2.q(R.string.relay, composer4);
                        // Show the relay address without its query and fragment
                        String string = Uri.parse(str2).buildUpon().clearQuery().fragment(null).build().toString();
                        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                        // For a relay ending in /r?k=1#x the card shows a value ending in /r, so
                        // whatever sits in the query or fragment never reaches the screen.
                        ControlSupportKt.infoCard(strStringResource2, string, false, composer4, 0, 4);
                    }
                    composer4.p(false);
                    String strStringResource3 = o.g_2.q(R.string.device_fingerprint, composer4);
                    composer4.Q(-1850382035);
                    String str3 = controlUiState.identityFingerprint;
                    // A missing identity fingerprint shows the fingerprint missing string rather
                    // than an empty card.
                    String fingerprint = str3 == null ? o.g_2.q(R.string.fingerprint_missing, composer4) : str3;
                    composer4.p(false);
                    ControlSupportKt.infoCard(strStringResource3, fingerprint, true, composer4, 384, 0);
                }
                return Unit.INSTANCE;
            case 3:
                s.c_2 item3 = (s.c_2) obj;
                I.p_2 composer5 = (I.p_2) obj2;
                int iIntValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item3, "$this$item");
                if ((iIntValue4 & 17) == 16 && composer5.x()) {
                    composer5.L();
                } else {
                    // Wraps the connection details of case 2 in a card titled with the connection
                    // string.
                    ControlSupportKt.sectionCard(o.g_2.q(R.string.connection, composer5), Q.f.b(-1997051306, new SectionContentLambda(this.state, 2), composer5), composer5, 48);
                }
                return Unit.INSTANCE;
            case 4:
                r.v_2 section2 = (r.v_2) obj;
                I.p_2 composer7 = (I.p_2) obj2;
                int iIntValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(section2, "$this$Section");
                if ((iIntValue5 & 17) == 16 && composer7.x()) {
                    composer7.L();
                } else {
                    String strStringResource4 = o.g_2.q(R.string.enhanced_state, composer7);
                    ControlUiState controlUiState2 = this.state;
                    // The enhanced section reports three states. These are the enhanced stage, the
                    // accessibility runtime label built from the same four flags as the
                    // accessibility row, and a privileged worker label derived from the whole
                    // state.
                    ControlSupportKt.infoCard(strStringResource4, ControlSupportKt.permissionStateLabel(controlUiState2.enhanced.stage, composer7), false, composer7, 0, 4);
                    ControlSupportKt.infoCard(o.g_2.q(R.string.accessibility, composer7), ControlSupportKt.runtimeLabel(controlUiState2.runtimeEnabled, controlUiState2.accessibilityEnabled, controlUiState2.accessibilityGranted, controlUiState2.accessibilityConnected, composer7), false, composer7, 0, 4);
                    ControlSupportKt.infoCard(o.g_2.q(R.string.privileged_worker, composer7), ControlSupportKt.stateLabel(controlUiState2, composer7), false, composer7, 0, 4);
                }
                return Unit.INSTANCE;
            case 5:
                s.c_2 item4 = (s.c_2) obj;
                I.p_2 composer8 = (I.p_2) obj2;
                int iIntValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item4, "$this$item");
                if ((iIntValue6 & 17) == 16 && composer8.x()) {
                    composer8.L();
                } else {
                    // Wraps case 4 in the enhanced mode card.
                    ControlSupportKt.sectionCard(o.g_2.q(R.string.enhanced_mode, composer8), Q.f.b(142102399, new SectionContentLambda(this.state, 4), composer8), composer8, 48);
                }
                return Unit.INSTANCE;
            case 6:
                s.c_2 item5 = (s.c_2) obj;
                I.p_2 composer9 = (I.p_2) obj2;
                int iIntValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item5, "$this$item");
                if ((iIntValue7 & 17) == 16 && composer9.x()) {
                    composer9.L();
                } else {
                    // Connection icon row: the same status text as the connection section, with a
                    // fixed subtitle.
                    ControlSupportKt.iconInfoRow(j0.c_2.n(), ControlSupportKt.connectionStateLabel(this.state, composer9), o.g_2.q(R.string.connection_subtitle, composer9), composer9, 0);
                }
                return Unit.INSTANCE;
            case 7:
                r.v_2 section3 = (r.v_2) obj;
                I.p_2 composer11 = (I.p_2) obj2;
                int iIntValue8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(section3, "$this$Section");
                if ((iIntValue8 & 17) == 16 && composer11.x()) {
                    composer11.L();
                } else {
                    String strStringResource5 = o.g_2.q(R.string.controller, composer11);
                    String str4 = this.state.pairedControllerName;
                    // Missing controller details become empty strings here, so an unpaired
                    // controller shows blank values. The device fingerprint differs: it falls back
                    // to a resource text.
                    if (str4 == null) {
                        str4 = "";
                    }
                    ControlSupportKt.infoCard(strStringResource5, str4, false, composer11, 0, 4);
                    String strStringResource6 = o.g_2.q(R.string.host_key_fingerprint, composer11);
                    String str5 = this.state.pairedControllerFingerprint;
                    if (str5 == null) {
                        str5 = "";
                    }
                    // The host key fingerprint uses the same true flag and 384 as the device
                    // fingerprint card.
                    ControlSupportKt.infoCard(strStringResource6, str5, true, composer11, 384, 0);
                }
                return Unit.INSTANCE;
            // Also reached by any caseIndex outside 0 to 7, so an unexpected index draws the
            // controller card instead of failing.
            default:
                s.c_2 item6 = (s.c_2) obj;
                I.p_2 composer12 = (I.p_2) obj2;
                int iIntValue9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item6, "$this$item");
                if ((iIntValue9 & 17) == 16 && composer12.x()) {
                    composer12.L();
                } else {
                    // Wraps case 7 in a card titled with the controller string.
                    ControlSupportKt.sectionCard(o.g_2.q(R.string.controller, composer12), Q.f.b(1372299326, new SectionContentLambda(this.state, 7), composer12), composer12, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
