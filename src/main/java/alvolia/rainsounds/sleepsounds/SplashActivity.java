/*
 * Shows a loading image for one second, then starts the main screen and finishes itself so that
 * Back does not return to the splash.
 */
package alvolia.rainsounds.sleepsounds;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SplashActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView imageView = findViewById(R.id.imageViewLoading);

        // Load the loading drawable resource into the image view
        Glide.with(this).load(R.drawable.loading1).into(imageView);

        // The no-argument Handler posts to the looper of the thread that builds it, here the main
        // thread, and the delay is given in milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // Removes the splash from the back stack once the main screen has been started.
                finish();
            }
        }, 1000);

    }


}
