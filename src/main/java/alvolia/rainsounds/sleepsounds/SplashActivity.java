package alvolia.rainsounds.sleepsounds;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.util.Util;

import java.io.InputStream;

public class SplashActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView imageView = findViewById(R.id.imageViewLoading);

        // Load the loading drawable resource into the image view
        RequestManager requestManager = RequestManagerRetriever.f.get(this);
        Integer resourceId = R.drawable.loading1;
        ModelLoader streamModelLoader = Glide.buildModelLoader(Integer.class, InputStream.class, requestManager.a);
        ModelLoader fileDescriptorModelLoader = Glide.buildModelLoader(Integer.class, ParcelFileDescriptor.class, requestManager.a);
        // An Integer resource model needs a registered loader for streams or for file descriptors;
        // only when both are missing is the request rejected.
        if (streamModelLoader == null && fileDescriptorModelLoader == null) {
            throw new IllegalArgumentException("Unknown type " + String.valueOf(Integer.class)
                    + ". You must provide a Model of a type for which there is a registered ModelLoader, if you are using a custom model, you must first call Glide#register with a ModelLoaderFactory for your custom model class");
        }
        Class modelClass = Integer.class;
        RequestManager.OptionsApplier optionsApplier = requestManager.e;
        GenericRequestBuilder request = new DrawableTypeRequest<>(modelClass, streamModelLoader, fileDescriptorModelLoader,
                requestManager.a, requestManager.d, requestManager.c_4, requestManager.b, optionsApplier);
        RequestManager.DefaultOptions defaultOptions = requestManager.f;
        if (defaultOptions != null) {
            defaultOptions.apply(request);
        }
        Key signature = ApplicationVersionSignature.a(requestManager.a);
        if (signature == null) {
            throw new NullPointerException("Signature must not be null");
        }
        request.i = signature;
        request.h_3 = resourceId;
        request.j = true;
        Util.a();
        // findViewById returns null when the layout has no imageViewLoading, which ends here with
        // an exception instead of a later failure.
        if (imageView == null) {
            throw new IllegalArgumentException("You must pass in a non null View");
        }
        // Only CENTER_CROP and the three FIT_ scale types change the request; CENTER, FIT_XY and
        // the rest leave it as built, and the whole branch is skipped when request.s is set.
        if (!request.s && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    request.a();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    request.b();
                    break;
                default:
                    break;
            }
        }
        Glide glide = request.c_4;
        Class transcodeClass = request.d;
        // throw null raises a NullPointerException.
        if (glide.e == null) {
            throw null;
        }
        ImageViewTarget target;
        // GlideDrawable extends Drawable, so it must be tested before the plain Drawable case or
        // it would get the less specific target.
        if (GlideDrawable.class.isAssignableFrom(transcodeClass)) {
            target = new GlideDrawableImageViewTarget(imageView);
        } else if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(imageView);
        } else {
            // Any transcode class other than GlideDrawable, Bitmap or Drawable is rejected.
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageViewTarget(imageView);
        }
        request.into(target);

        // With no Looper argument the Handler posts to the current thread, the main thread here;
        // after 1000 ms MainActivity opens and finish() keeps the splash off the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);

    }


}
