// Stand-in for the ad SDK's ad request and its builder; nothing is requested.
package c.d.b.a.a;

public class d_2 {
    public d_2(a_2 builder, Object unused) {
    }

    public static class a_2 {
    }
}
