package material;

/** Compose stand-in: the colour scheme under its readable name (ARGB in the low 32 bits). */
public final class AppColors extends F.G_2 {
    public final long contentColor;
    public final long mutedColor;
    public final long surfaceColor;
    public final long backgroundColor;

    public AppColors(long primary, long content, long muted, long surface, long background) {
        super(primary);
        this.contentColor = content;
        this.mutedColor = muted;
        this.surfaceColor = surface;
        this.backgroundColor = background;
    }
}
