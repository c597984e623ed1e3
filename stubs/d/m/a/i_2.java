package d.m.a;

/**
 * Stands in for ImmersionBar under its obfuscated name d.m.a.i_2, the same class as app.immersion.i.
 */
public final class i_2 extends app.immersion.i {
    private i_2() {
        super(null, null);
    }
}
