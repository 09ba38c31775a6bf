package material;

/** Compose stand-in: the typography local under its readable name. */
public final class TypographyLocal {
    public static final Object KEY = F.e1_2.a;
}
