/*
 * Binds a list of Tips_model items to main_tips_card rows that show cover, title and source.
 * Tapping a row first pushes a short activity record under A_autocad/activity/ and then opens
 * Act_6_read_atcad with the item's link, title, HTML summary, cover and source as extras.
 */
package com.zenrolix.co.in;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zenrolix.co.in.DataModel.Tips_model;

import java.util.List;

public class Big_adapter extends RecyclerView.Adapter<Big_adapter.v_holder> {
    private final List<Tips_model> home_list_tips;
    Context context;

       /**
        * The given list is kept by reference, not copied, so the adapter shows whatever that list
        * holds at bind time.
        */
       public Big_adapter(List<Tips_model> home_list_tips, Context context, String tag_choose) {
        this.home_list_tips = home_list_tips;//home_list_tips
        this.context=context;
    }
    @Override
    public v_holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.main_tips_card, parent, false);
        return new v_holder(view);
    }

    @Override
    public void onBindViewHolder(v_holder holder, int position) {
        // A new click handler is set at every bind, so a recycled row always opens the item it
        // currently shows.
        final Tips_model post = home_list_tips.get(position);
        Utils.setFade(context, holder.link_covers, post.getA_ic());
        holder.link_title.setText(post.getA_tle());
        holder.link_cats.setText(post.getA_src());
        holder.itemView.setOnClickListener(view->{
            add_last_activity(post.getA_tle(), post.getA_src());
            // The source is sent as auth_name, which the reader shows as toolbar subtitle and
            // stores as author when saving offline; A_wb becomes the HTML summary and A_cv the
            // cover.
            timePage(post.getA_lnk(), post.getA_tle(), post.getA_wb(), post.getA_cv(), post.getA_src());
        });
    }
    /**
     * Only these five extras are set, so the reader falls back to its defaults for ratings and tip
     * location.
     */
    public void timePage(String link, String title, String sum_h, String crs, String auth_name) {
        Intent next = new Intent(context, Act_6_read_atcad.class);
        next.putExtra("link", link);
        next.putExtra("title", title);
        next.putExtra("sum_h", sum_h);
        next.putExtra("crs", crs);
        next.putExtra("auth_name", auth_name);
        context.startActivity(next);
    }

    @Override
    public int getItemCount() {
        return home_list_tips.size();
    }
    /**
     * Holds the cover, title and source views, found once per inflated row and reused on each
     * bind.
     */
    public class v_holder extends RecyclerView.ViewHolder{
        ImageView link_covers;
        TextView link_title, link_cats;
        public v_holder(View itemView) {
            super(itemView);
            //Here we will cast with layout.
            link_covers = itemView.findViewById(R.id.tips_cover_id);
            link_title = itemView.findViewById(R.id.tips_title_id);
            link_cats = itemView.findViewById(R.id.category_name);
        }
    }
    /**
     * Pushes a record under A_autocad/activity/ with only the title and source, in the first and
     * sixth constructor positions.
     */
    public void add_last_activity(String title, String source) {
        DatabaseReference tip_db = FirebaseDatabase.getInstance().getReference("A_autocad/activity/");
        String id = tip_db.push().getKey();
        Tips_model record = new Tips_model(title,null,null,null, null,
                source, null, null, 0);
        tip_db.child(id).setValue(record);//add to set

    }
}
