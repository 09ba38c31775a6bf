package app.agent.control;

/** The runtime card's shared body. */
public final class ControlComposableSingletons {
    public static final Q.a_2 runtimeSectionContent = new Q.a_2(-289520381, SecondaryOption.ITEM_TEXT_2131362042);
}
