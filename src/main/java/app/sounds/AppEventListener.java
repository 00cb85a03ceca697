/*
 * Ad listener whose constructor and both load callbacks, success and failure, take no action.
 */
package app.sounds;

import com.google.android.gms.ads.AdListener;
import alvolia.rainsounds.sleepsounds.MyApp;

public class AppEventListener extends AdListener
{
    public AppEventListener(MyApp myApp) {
    }

    @Override
    public void onAdFailedToLoad(int code) {
    }

    @Override
    public void onAdLoaded()
    {
    }
}
