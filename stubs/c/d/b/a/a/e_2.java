// Stand-in for the ad SDK's banner sizes.
package c.d.b.a.a;

public class e_2 {
    public static final e_2 l = new e_2(320, 50);
    public static final e_2 f = new e_2(-1, -2);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
