package app.immersion;

/**
 * Stands in for ImmersionBar under its obfuscated name app.immersion.i_2, the same class as app.immersion.i.
 */
public final class i_2 extends i {
    private i_2() {
        super(null, null);
    }
}
