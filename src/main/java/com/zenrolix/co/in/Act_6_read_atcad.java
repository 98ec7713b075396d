/*
 * Shows one article passed in through Intent extras: title, link, cover image and an HTML summary
 * rendered in a WebView, with an adjustable font size, a rating bar and a bookmark that stores the
 * article in the local DBHelper. Each user action (opening, leaving, saving offline, opening the
 * link, rating) pushes a Tips_model record under activity_location, and the actions array, indexed
 * by action number, supplies its message text. Leaving the screen turns the chronometer text into
 * seconds and adds them to an active_sec counter, and opening the link adds one to link_open; both
 * counters live at rate_node. onCreate must find the views in cast_ids before receive_strings
 * runs, because call_first_things writes into those views and may render the WebView.
 */
package com.zenrolix.co.in;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenrolix.co.in.DataModel.Tips_model;
import com.zenrolix.co.in.Offline.DBHelper;

import java.util.HashMap;

public class Act_6_read_atcad extends AppCompatActivity implements View.OnClickListener, Normal_action {

    private  AdView mAdView;
    private Chronometer simpleChronometer;
    private LinearLayout layout_font;
    /**
     * Font size in points for the WebView, loaded from the save_font preferences with 15 when
     * nothing is stored; the seek bar always shows this value minus 15.
     */
    private int font_size;
    TextView link_txt, save_rate;
    TextView title_txt;
    RatingBar ratingbar;
    private DBHelper off_db;
    int rat_ct;
    /**
     * rate_node stays null until update_time or count_link_open sets it to blank_call/; f_sum_ht
     * holds the summary only when a sum_h extra arrived, and it is the body that save_offline
     * stores.
     */
    public String tip_node, tip_loc, rate_node, cover, f_sum_ht=null,
                activity_location="10_Laptop_tips/activity/aug/",
                link, summery_ht, user_name;
    public Float pre_rat;
    ImageView cvr_img;
    private SeekBar seekBar;
    public String main_title;
    CoordinatorLayout coordinatorLayout;
    //index
    //0: start_activity
    //1: read_time
    //2: bookmark
    //3: link
    //4: rating
    public String[] actions = new String[]{"Started reading", "after", "Saved offline",
            "Checking link", null};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_v);

        off_db = new DBHelper(getApplicationContext());//offline_db
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The subtitle is taken from auth_name here; receive_strings then replaces main_title with
        // the title extra, so the subtitle keeps the author while later records and snackbars use
        // the title.
        main_title = getIntent().getStringExtra("auth_name");
        toolbar.setTitle("Author");
        toolbar.setSubtitle(main_title);
        // Order matters: views are found first, then extras fill them, then listeners, the timer,
        // and finally the opening record for action 0.
        cast_ids();
        receive_strings();
        button_listeners();
        start_timer();
        call_view_changes();
        //Advertisement.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.books, menu);return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.book_id){
            // Logs action 2 first, then confirms, swaps the menu icon and writes title, cover,
            // author and summary to the offline database.
            add_open_activity(2);
            Snackbar.make(coordinatorLayout, "Article: "+main_title+" saved offline.", Snackbar.LENGTH_SHORT).show();
            item.setIcon(R.drawable.bkdd); save_offline();
        }else if (id == R.id.font_size_id){
            // The panel opened here is hidden again by the save button wired in change_seek.
            layout_font.setVisibility(View.VISIBLE);//font_size_action
        }
        return super.onOptionsItemSelected(item);
    }

    private void cast_ids() {
        seekBar = findViewById(R.id.seekbar_id);
        layout_font = findViewById(R.id.change_font_layout_id);
        cvr_img = findViewById(R.id.tip_cvr_id);
        link_txt = findViewById(R.id.visit_link_id);
        save_rate = findViewById(R.id.save_rating);
        coordinatorLayout = findViewById(R.id.x_con);
        title_txt = findViewById(R.id.title_txt_id);
        ratingbar = findViewById(R.id.rating);
        change_seek();
    }

    private void change_seek() {
        seekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Each move finds the preview text and save button again and re-attaches
                        // the same close handler; the preview uses progress plus 15, so progress 0
                        // gives 15 points and progress 10 gives 25.
                        TextView txt = findViewById(R.id.change_txt_id);
                        Button btn_sv = findViewById(R.id.save_font_id);
                        int p_size = progress + 15;
                        txt.setText("Hello! " + p_size);
                        txt.setTextSize(p_size);
                        // Every change is stored at once and re-renders the summary, so the save
                        // button only has to hide the panel.
                        saveFontSize(p_size);
                        btn_sv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layout_font.setVisibility(LinearLayout.GONE);
                            }
                        });
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
    }

    /**
     * The size is in points (progress+15). It is saved, then read back and rendered.
     */
    private void saveFontSize(int size) {
        SharedPreferences prefs=getSharedPreferences("save_font", MODE_PRIVATE);
        prefs.edit().putInt("font_key",size).apply();
        load_font_size();
    } //save font size

    private void load_font_size() {
        SharedPreferences prefs = getSharedPreferences("save_font", MODE_PRIVATE);
        font_size = prefs.getInt("font_key", 15);
        load_web(summery_ht);
    }

    private void receive_strings() {
        Intent receive = getIntent();
        link = receive.getStringExtra("link");//link
        main_title = receive.getStringExtra("title");//title
        summery_ht = receive.getStringExtra("sum_h");
        cover = receive.getStringExtra("crs");
        user_name = receive.getStringExtra("auth_name");
        // ret_ct and f_ret fall back to 0 when absent; b_bode and b_loc stay null when absent,
        // which makes add_open_activity skip update_date.
        rat_ct = receive.getIntExtra("ret_ct", 0);
        pre_rat = receive.getFloatExtra("f_ret", 0);
        tip_node = receive.getStringExtra("b_bode");
        tip_loc = receive.getStringExtra("b_loc");
        // Called last so the views found by cast_ids receive the extras just read.
        call_first_things();
    }

    public void call_first_things() {
        title_txt.setText(main_title);//Activity.title
        link_txt.setText(link); //activity.hyper_link;
        setTitle(null);
        Utils.setFade(getApplicationContext(), cvr_img, cover);
        // Without a summary nothing is rendered and f_sum_ht stays null, so a later offline save
        // passes null as the body to insertNote.
        if (summery_ht != null) {
            f_sum_ht = summery_ht; load_font_size();
        }
    }

    public void load_web(String sum) {
        // Keeps the slider in step with the stored size: 22 points puts it at 7.
        seekBar.setProgress(font_size-15);
        WebView webView = findViewById(R.id.summery_txt_id);
        webView.requestFocus();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);//location enabled
        webView.getSettings().setDefaultFontSize(font_size);
        webView.setVerticalScrollBarEnabled(true);
        webView.setSoundEffectsEnabled(true);
        String mime = "text/html";
        String encoding = "UTF-8";
        // The summary string is loaded as UTF-8 HTML with empty base and history URLs.
        webView.loadDataWithBaseURL("", sum, mime, encoding,"");//webView
    }

    private void button_listeners() {
        // The bar's current value goes to rate_post, which turns away anything below one star.
        save_rate.setOnClickListener(view -> rate_post(ratingbar.getRating()));
        link_txt.setOnClickListener(view -> {
            // Logs action 3 first; the counter update and the launch each have their own try, so a
            // failing counter never stops the launch, and a launch that throws shows Link not
            // found.
            add_open_activity(3);
            try { count_link_open(); }catch (Exception e){}
            try { call_action(link);}
            catch (Exception e){
                Snackbar.make(coordinatorLayout, "Link not found.", Snackbar.LENGTH_SHORT).show();
            }
        });//action on button
    }

    //start timer
    public void start_timer() {
        simpleChronometer = findViewById(R.id.chronometer);
        simpleChronometer.start(); // start a chronometer
        // The plain %s format keeps the chronometer's default MM:SS or H:MM:SS text, which
        // getSecondsFromDurationString parses.
        simpleChronometer.setFormat("%s");
    }

    public void call_view_changes() {
        call_rate_show();
        // The rating panel is made visible as soon as reading starts, together with the action 0
        // record.
        add_open_activity(0);
    }

    @Override
    public void onBackPressed() {
        // Reads the elapsed time before the activity finishes so update_time can record it.
        getSecondsFromDurationString(simpleChronometer.getText().toString());
        super.onBackPressed();
    }//before_back_pressed

    public void call_rate_show() {
        LinearLayout rate_ln = findViewById(R.id.when_hide_id);
        rate_ln.setVisibility(View.VISIBLE);
    }//view_after_reading

    public void getSecondsFromDurationString(String duration) {
        // Two parts are read as MM:SS, so 01:05 gives 65 seconds; three parts as H:MM:SS, so
        // 1:02:03 gives 3600 + 120 + 3 = 3723. Any other count leaves final_time at 0, which is
        // still recorded.
        String[] units = duration.split(":"); //will break the string up into an array
        int minutes = 0;
        int seconds;
        int hours = 0; //if duration contains hours
        int final_time = 0;
        if (units.length == 2){
            seconds = Integer.parseInt(units[1]);
            minutes = Integer.parseInt(units[0]);final_time = (minutes * 60 + seconds);
        }
        else if (units.length == 3) {
            seconds = Integer.parseInt(units[2]);
            minutes = Integer.parseInt(units[1]);hours = Integer.parseInt(units[0]);
            final_time = (hours*3600) + (minutes * 60 + seconds);
        }update_time(final_time);
    }//get_time_behind_back



    @Override
    public boolean onSupportNavigateUp() {//activity_close_action_listener
        // Stores false under email in the play preferences, then goes through onBackPressed so the
        // reading time is recorded just as for the back button.
        SharedPreferences.Editor editor = getSharedPreferences("play", MODE_PRIVATE).edit();
        editor.putBoolean("email", false);
        editor.apply();
        onBackPressed();return true;
    }

    @Override
    public void call_action(String str) {
        Intent view_action = new Intent(Intent.ACTION_VIEW);
        // If no app can view the URI, startActivity throws; the link click handler catches that
        // and shows Link not found.
        view_action.setData(Uri.parse(str));//view
        startActivity(view_action);
    }

    public void update_time(final int seconds) {
        // The message is set before logging, so the action 1 record reads, for example, Switched
        // after 65 seconds.
        actions[1] = "Switched after "+seconds+" seconds"; add_open_activity(1);
        // rate_node is not assigned anywhere else in this class, so the counter is read and
        // written under blank_call/.
        if (rate_node == null){rate_node= "blank_call/";}
        DatabaseReference rate_db = FirebaseDatabase.getInstance().getReference(rate_node);
        rate_db.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // Adds this visit's seconds to active_sec; if the value is missing or not a
                    // number, parsing throws and nothing is written.
                    int time = Integer.parseInt(String.valueOf(dataSnapshot.child("active_sec").getValue()));
                    HashMap<String, Object> post = new HashMap<>();
                    post.put("active_sec", (time + seconds));//active
                    rate_db.updateChildren(post); //update
                }catch (Exception e){}
            }//data_change

            @Override
            public void onCancelled(DatabaseError error) { }
        });
    }//change_time
    /**
     * type_of_action indexes actions: 0 start, 1 time, 2 saved, 3 link, 4 rating. Index 4 is
     * filled only by rate_post.
     */
    public void add_open_activity(int type_of_action) {
        // The tip's bt_dat date is refreshed only when a b_loc extra came in; launches from
        // Big_adapter.timePage don't pass it.
        if (tip_loc != null) {
            update_date();
        }

        DatabaseReference tip_db = FirebaseDatabase.getInstance().getReference(activity_location);
        // Each call pushes a new child key, so every action becomes a separate record.
        String id = tip_db.push().getKey();
        // The record carries title, cover, action text, device model and the current date; the
        // remaining fields are null or 0.
        Tips_model record = new Tips_model(main_title,
                cover,
                String.valueOf(actions[type_of_action]),
                null,
                Build.MODEL,
                Utils.DateIs(),//date
                null,
                null,
                0);
        tip_db.child(id).setValue(record);
    }

    public void rate_post(float rat) {
        // Zero stars is reset to one and nothing is logged; one star or more records action 4, so
        // a rating of 4.0 gives Appreciated this post by 4.0 rating.
        if (rat < 1) {
            ratingbar.setRating(1);
            Snackbar.make(coordinatorLayout, "Please rate with minimum 1 Star.", Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(coordinatorLayout, "We received your feedback! Thank You.", Snackbar.LENGTH_SHORT).show();
            actions[4] = "Appreciated this post by "+rat+" rating."; add_open_activity(4);
        }//rating
    }

    public void count_link_open() {
        // blank_call/ is used when rate_node is unset, as in update_time.
        if (rate_node == null){rate_node= "blank_call/";}
        DatabaseReference rate_db = FirebaseDatabase.getInstance().getReference(rate_node);
        rate_db.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // Reads link_open and writes it back plus one; if it is missing or not a
                    // number, parsing throws and nothing is written.
                    int time = Integer.parseInt(String.valueOf(dataSnapshot.child("link_open").getValue()));
                    HashMap<String, Object> post = new HashMap<>();
                    post.put("link_open", (time + 1));
                    rate_db.updateChildren(post); //update
                }catch (Exception e){}
            }//data_change
            @Override
            public void onCancelled(DatabaseError error) { }
        });
    }
    public void save_offline() {//offline_action
        // The three parts are joined with aaa between them, so title T, cover C and author A
        // become TaaaCaaaA.
        String subject = main_title +"aaa"+cover+"aaa"+user_name;
        off_db.insertNote(subject, f_sum_ht);//summery_ht
    }


    public void update_date() {
        // Writes the date from Utils.DateIs into bt_dat of child tip_node under tip_loc; the
        // snapshot is not read, the write simply follows once the single read returns.
        DatabaseReference loc_db = FirebaseDatabase.getInstance().getReference(tip_loc);
        loc_db.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                HashMap<String, Object> post = new HashMap<>();
                post.put("bt_dat", Utils.DateIs());//change_date
                loc_db.child(tip_node).updateChildren(post); //update
            }//data_change
            @Override
            public void onCancelled(DatabaseError error) { }
        });
    }
    @Override
    public void onClick(View v) {}
}
