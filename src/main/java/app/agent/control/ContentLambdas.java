package app.agent.control;

/** The live view box's shared body. */
public final class ContentLambdas {
    public static final Q.a_2 BOX_CONTENT = new Q.a_2(1902640417, SecondaryOption.ITEM_TEXT_2131362060);
}
