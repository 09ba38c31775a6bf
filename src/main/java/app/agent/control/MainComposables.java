package app.agent.control;

/** What shows until the first UiState is loaded: the app's name. */
public final class MainComposables {
    public static final Q.a_2 loadingContent = new Q.a_2(-731205637, new ContentLambda(0, ScreenRoute.HOME));
}
