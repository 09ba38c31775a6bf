package app.agent.control;

import dev.telderio.companion.R;

/** The screens of the app; labelRes is the title that the top bar shows. */
public enum ScreenRoute {
    HOME(R.string.app_name),
    SETTINGS(R.string.route_settings),
    DETAILS(R.string.route_details),
    ENHANCED(R.string.enhanced_mode),
    CONNECTION(R.string.connection),
    ACCESSIBILITY(R.string.accessibility),
    CAPABILITIES(R.string.route_capabilities),
    LIVE_VIEW(R.string.route_live_view);

    public final int labelRes;

    ScreenRoute(int labelRes) {
        this.labelRes = labelRes;
    }
}
