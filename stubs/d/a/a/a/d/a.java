package d.a.a.a.d;

/**
 * Stands in for ARouter's launcher under its other obfuscated name d.a.a.a.d.a (see a_2, which it is).
 */
public final class a extends a_2 {
    private a() {
    }
}
