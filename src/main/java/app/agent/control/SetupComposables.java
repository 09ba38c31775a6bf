package app.agent.control;

/** Shared composable contents: the back icon and the labels of the action and pair buttons. */
public final class SetupComposables {
    // Placeholder art: a left-pointing triangle.
    public static final Q.a_2 backIcon = new Q.a_2(-1105093530, new ContentLambda(1, g0.Shapes.polygon("Back", 4, 12, 19, 4, 19, 20)));
    public static final Q.a_2 actionButtonContent = new Q.a_2(-1460146402, SecondaryOption.TEXT_BUTTON_2131362039);
    public static final Q.a_2 pairButtonContent = new Q.a_2(1513618711, SecondaryOption.BUTTON_2131361880);
}
