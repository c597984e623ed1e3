// Stand-in for the RTC engine's video encoder settings under their obfuscated name g.a.a.e.c_2 (an RTC service that no
// registry here serves, not rebuilt): the video size, a the width and b the height.
package g.a.a.e;

public class c_2 {
    public static class d_2 {
        public int a;
        public int b;
    }
}
