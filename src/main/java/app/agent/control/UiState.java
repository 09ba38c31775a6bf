package app.agent.control;

/** What one pass of the main screen draws: the theme and the control state. */
public final class UiState {
    public final String themeMode;
    public final boolean dynamicColor;
    public final ControlUiState control;

    public UiState(String themeMode, boolean dynamicColor, ControlUiState control) {
        this.themeMode = themeMode;
        this.dynamicColor = dynamicColor;
        this.control = control;
    }
}
