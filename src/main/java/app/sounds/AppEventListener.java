package app.sounds;

import c.d.b.a.a.b_2;
import alvolia.rainsounds.sleepsounds.MyApp;

/**
 * Every override is empty, so callbacks routed here do nothing.
 */
public class AppEventListener extends b_2
{
    public AppEventListener(MyApp myApp) {
    }

    @Override
    public void a(int code) {
    }

    @Override
    public void d()
    {
    }
}
