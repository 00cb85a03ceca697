// Stand-in for the ad SDK's listener; the stand-in banner never calls it.
package c.d.b.a.a;

public abstract class b_2 {
    public void a(int code) {
    }

    public void d() {
    }
}
