// Stand-in for the RTC engine's event handler under its obfuscated name g.a.a.b_2 (an RTC service that no registry
// here serves, not rebuilt): the base the live SDK's handler extends; no event arrives.
package g.a.a;

public abstract class b_2 {
}
