/*
 * Collects static helpers shared by the app's screens: a list-row slide-in animation, Glide image
 * loading with a fade, an empty-state view, a timestamp string, and a random faint colour. It also
 * holds constant resource arrays and storage path prefixes. The class keeps no mutable state, and
 * its private constructor prevents instances.
 */
package com.zenrolix.co.in;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

final public class Utils {

    private static final String test_ad = "ca-app-pub-3940256099942544/2247696110";

    private Utils() {

    }

    //animation style setup
    public static void setAnimation(View viewToAnimate, int position, int last_position, Context context) {

        // Only rows at a position beyond last_position animate, so rows that scroll back into view
        // are not replayed. Callers are expected to advance last_position themselves.
        if (position > last_position) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            animation.setDuration(450);
            animation.setRepeatMode(5);
            viewToAnimate.startAnimation(animation);
        }
    }

    //background array images
    public static final int[] bks = {R.drawable.dark_bk, R.drawable.light_bk};
    public static final int[] colors = {R.color.clr_2, R.color.clr_1};
    //......................................................//

    //folder paths
    public static final String app_name = "A_autocad/";
    /**
     * With app_name this resolves to "A_autocad/Types/a_latest/", and tuts_tp to
     * "A_autocad/Types/b_tutorials/".
     */
    public static final String latest_tp = app_name + "Types" + "/a_latest/";
    public static final String tuts_tp = app_name + "Types" + "/b_tutorials/";

    //loads the cover with a placeholder thumbnail, then cross-fades it in
    public static void setFade(Context context, final ImageView cvr_img, final String cover) {
        // The first request loads the cover with a grey placeholder drawable as its thumbnail and
        // uses automatic disk caching.
        RequestBuilder<Drawable> thumbnailRequest = Glide
                .with(context)
                .load(cover).thumbnail(Glide.with(context).load(R.drawable.gray_place))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // This target only waits for the first load to finish. Its drawable is discarded, and if
        // the load fails onResourceReady never runs, so the ImageView is left unchanged.
        thumbnailRequest.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The second request loads the same cover into the ImageView with a 400 ms
                // cross-fade, so the fade happens only once the image is available.
                Glide.with(context).load(cover)
                        .placeholder(R.drawable.gray_place).transition(DrawableTransitionOptions.withCrossFade(400)).into(cvr_img);

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });

    }


    //if no data found
    public static void when_no_data(LinearLayout div, Context context,
                                    String bk, String message) {

        // Existing children are removed first, so repeated calls leave exactly one image and one
        // message in div.
        div.removeAllViews();
        //width and height, gravity and margin
        //linear layout parametrs for image
        ImageView img = new ImageView(context);
        // The image spans the full width at 500 pixels high, with a 350 pixel top margin, and bk
        // is loaded through Glide as a URL or path.
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 500);
        imgParams.gravity = Gravity.CENTER;
        imgParams.topMargin = 350;
        img.setLayoutParams(imgParams);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(bk).into(img);
        div.addView(img);

        //linear layout parametrs for text
        TextView txt = new TextView(context);
        LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        txtParams.gravity = Gravity.CENTER_HORIZONTAL;
        txt.setText(message);
        txt.setLayoutParams(txtParams);
        txt.setTextColor(context.getResources().getColor(R.color.clr_4));
        div.addView(txt);
    }

    //date
    public static String DateIs() {
        Date currentDate = Calendar.getInstance().getTime();
        // The month is printed as two digits rather than a name, hours use the 24-hour clock, and
        // the device's default time zone and locale apply.
        SimpleDateFormat dFormat = new SimpleDateFormat("dd MM, yyyy HH:mm:ss");
        return dFormat.format(currentDate);
    }

    public static int getColor() {
        // nextInt(3) yields only 0, 1 or 2, so the default branch is never reached.
        int color = new Random().nextInt(3);
        Random rnd = new Random();
        switch (color) {
            case 0:
                // An alpha of 10 out of 255 makes the colour almost transparent. Each channel is
                // random below its bound, so in this case red falls between 0 and 89.
                return Color.argb(10, rnd.nextInt(90), rnd.nextInt(36), rnd.nextInt(210));
            case 1:
                return Color.argb(10, rnd.nextInt(42), rnd.nextInt(69), rnd.nextInt(222));
            case 2:
                return Color.argb(12, rnd.nextInt(221), rnd.nextInt(154), rnd.nextInt(65));
            default:
                return 0;
        }
    }
}
