package material;

/** Compose stand-in: the colour-scheme local under its readable name. */
public final class ColorsLocal {
    public static final Object KEY = F.I_2.a;
}
