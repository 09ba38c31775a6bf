/*
 * Supplies fixed pieces of UI content as shared three-argument function objects, one per variant
 * number from 0 to 24. The Compose runtime calls invoke with a scope, a Composer and an integer
 * change mask, and the variant selects what is emitted. Depending on the variant, that is a single
 * localized label, a body text, an icon row, an info card, a content box, a device model block or
 * nothing. Every branch applies the same skip test before drawing and returns Unit.INSTANCE. The
 * instances are stateless apart from variant, so one instance can be reused wherever its content
 * is needed.
 */
package app.agent.control;

import android.os.Build;

import dev.telderio.companion.R;
import kotlin.jvm.functions.Function3;
import icons.InfoIcons;
import kotlin.Unit;
import layout.Spacers;
import material.AppColors;
import material.AppTypography;
import material.ColorsLocal;
import material.Texts;
import material.TypographyLocal;
import resources.StringResources;
import runtime.Composer;
import text.TextStyle;
import vectors.VectorIcons;

public final class SecondaryOption implements Function3 {
    /**
     * The constants below are the only instances created here; each passes a distinct variant
     * number, which is the only thing that selects its content.
     */
    public static final SecondaryOption ITEM_TEXT_2131362042 = new SecondaryOption(0);
    public static final SecondaryOption ITEM_ICON_ROW_2131362104 = new SecondaryOption(1);
    public static final SecondaryOption ITEM_ICON_ROW_2131361908 = new SecondaryOption(2);
    public static final SecondaryOption ITEM_TEXT_2131362060 = new SecondaryOption(3);
    public static final SecondaryOption TEXT_BUTTON_2131362039 = new SecondaryOption(4);
    /**
     * Variants 5, 7, 16 and 18 all draw the same cancel label; they are separate instances that
     * share identical content.
     */
    public static final SecondaryOption TEXT_BUTTON_2131361811_V5 = new SecondaryOption(5);
    public static final SecondaryOption TEXT_BUTTON_2131362027 = new SecondaryOption(6);
    public static final SecondaryOption TEXT_BUTTON_2131361811_V7 = new SecondaryOption(7);
    public static final SecondaryOption OUTLINED_BUTTON_2131361889 = new SecondaryOption(8);
    public static final SecondaryOption BUTTON_2131361880 = new SecondaryOption(9);
    public static final SecondaryOption TEXT_BUTTON_2131361869 = new SecondaryOption(10);
    public static final SecondaryOption TEXT_BUTTON_2131361801 = new SecondaryOption(11);
    public static final SecondaryOption TEXT_BUTTON_2131361855 = new SecondaryOption(12);
    /**
     * Variant 13 emits no UI, but it still runs the skip test so the composer's group handling
     * stays consistent.
     */
    public static final SecondaryOption EMPTY_SETUP_STEP = new SecondaryOption(13);
    public static final SecondaryOption ITEM_DEVICE_MODEL = new SecondaryOption(14);
    public static final SecondaryOption BUTTON_2131361870 = new SecondaryOption(15);
    public static final SecondaryOption TEXT_BUTTON_2131361811_V16 = new SecondaryOption(16);
    public static final SecondaryOption TEXT_BUTTON_2131362063 = new SecondaryOption(17);
    public static final SecondaryOption TEXT_BUTTON_2131361811_V18 = new SecondaryOption(18);
    public static final SecondaryOption BUTTON_2131362061 = new SecondaryOption(19);
    /**
     * Variant 20 draws the same allow label as variant 4, but in the muted color read from the
     * theme.
     */
    public static final SecondaryOption MUTED_TEXT_BUTTON_2131362039 = new SecondaryOption(20);
    public static final SecondaryOption GROUP_INFO_CARD_2131361862 = new SecondaryOption(21);
    public static final SecondaryOption ITEM_CONTENT_BOX = new SecondaryOption(22);
    public static final SecondaryOption ITEM_TEXT_2131362020 = new SecondaryOption(23);
    /**
     * Variant 24 has no case of its own and is handled by the default branch, which also catches
     * any variant number without a matching case.
     */
    public static final SecondaryOption SECTION_INFO_CARDS = new SecondaryOption(24);
    /**
     * Fixed at construction; invoke switches on it on every call, so instances never change what
     * they draw.
     */
    public final int variant;

    public SecondaryOption(int variant) {
        this.variant = variant;
    }

    // Each variant skips drawing when its inputs are unchanged and the composer allows skipping.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is not read by any branch; only the Composer and the change mask are
        // used.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj2;
                // Drawing is skipped only when the masked bits equal 16 and the composer reports
                // it may skip; e.g. a mask of 16 gives 16 and may skip, while 17 gives 17 and 0
                // gives 0, and both draw.
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    ControlSupportKt.bodyText(StringResources.stringResource(R.string.details_text, composer), composer, 0);
                } else {
                    // When skipping, the composer jumps to the end of the current group and keeps
                    // what it emitted last time.
                    composer.skipToGroupEnd();
                }
                // Function3 must return an object, so each branch returns Unit.INSTANCE as the
                // result.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // The icon comes from InfoIcons, whereas variant 2 uses the icon from
                    // VectorIcons; the rest of the call has the same shape.
                    ControlSupportKt.iconInfoRow(InfoIcons.infoRowIcon(), StringResources.stringResource(R.string.accessibility, composer), StringResources.stringResource(R.string.accessibility_description, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    ControlSupportKt.iconInfoRow(VectorIcons.infoRowIcon(), StringResources.stringResource(R.string.privileged_worker, composer), StringResources.stringResource(R.string.privileged_worker_text, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    ControlSupportKt.bodyText(StringResources.stringResource(R.string.capture_consent_text, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // Only the text and the composer differ from the defaults here; the other
                    // arguments are left at their default values for the label.
                    Texts.text(StringResources.stringResource(R.string.allow, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Texts.text(StringResources.stringResource(R.string.cancel, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Texts.text(StringResources.stringResource(R.string.connection, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Texts.text(StringResources.stringResource(R.string.cancel, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Texts.text(StringResources.stringResource(R.string.enter_pairing_code, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Texts.text(StringResources.stringResource(R.string.pair, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Texts.text(StringResources.stringResource(R.string.turn_off, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Texts.text(StringResources.stringResource(R.string.forget_controller, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Texts.text(StringResources.stringResource(R.string.stop_runtime, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // This step has no content of its own.
                Composer composer = (Composer) obj2;
                // The test is inverted here because there is no drawing branch; with nothing to
                // emit, only the skip case needs handling.
                if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // The heading takes the body style from the theme's typography, read through
                    // the composer.
                    Texts.text(StringResources.stringResource(R.string.device_model, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(TypographyLocal.KEY)).bodyStyle, composer, 0, 65534);
                    // Puts a fixed gap between the heading and the model name below it.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.b(6));
                    // Build.MODEL is read during composition, so the name shown is whatever the
                    // platform reports for the running device.
                    String model = Build.MODEL;
                    // The model name uses the label style and the theme's content color, which
                    // sets it apart from the heading above.
                    TextStyle labelStyle = ((AppTypography) composer.consume(TypographyLocal.KEY)).labelStyle;
                    Texts.text(model, null, ((AppColors) composer.consume(ColorsLocal.KEY)).contentColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Texts.text(StringResources.stringResource(R.string.start_enhanced, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Texts.text(StringResources.stringResource(R.string.cancel, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Texts.text(StringResources.stringResource(R.string.stop_live_view, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Texts.text(StringResources.stringResource(R.string.cancel, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    Texts.text(StringResources.stringResource(R.string.start_live_view, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // The muted color comes from the theme, so it follows whatever palette
                    // ColorsLocal provides at this point in composition.
                    Texts.text(StringResources.stringResource(R.string.allow, composer), null, ((AppColors) composer.consume(ColorsLocal.KEY)).mutedColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj2;
                // Variant 21 reads the mask into a local first, but the skip test itself is the
                // same as in the other branches.
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The false argument and the trailing 4 are passed to infoCard unchanged; the
                    // card shows the wireless debugging title and text.
                    ControlSupportKt.infoCard(StringResources.stringResource(R.string.wireless_debugging_title, composer), StringResources.stringResource(R.string.wireless_debugging_text, composer), false, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // Delegates the box's inner content to the shared ContentLambdas.BOX_CONTENT
                    // object rather than building it here.
                    ControlSupportKt.contentBox(ContentLambdas.BOX_CONTENT, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    // Shows the live view explanation as body text, the same way variants 0 and 3
                    // show their texts.
                    ControlSupportKt.bodyText(StringResources.stringResource(R.string.live_view_text, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Covers variant 24 and any unlisted variant, drawing two info cards in order, the
            // introduction first and the privacy text second.
            default: {
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ControlSupportKt.infoCard(StringResources.stringResource(R.string.about_intro_title, composer), StringResources.stringResource(R.string.about_intro_text, composer), false, composer, 0, 4);
                    // Both cards are emitted within the same group, so a skip drops them together
                    // and neither can be skipped on its own.
                    ControlSupportKt.infoCard(StringResources.stringResource(R.string.about_privacy_title, composer), StringResources.stringResource(R.string.about_privacy_text, composer), false, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
