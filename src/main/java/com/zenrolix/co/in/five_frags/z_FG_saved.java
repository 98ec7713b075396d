/*
 * Lists notes kept in the local DBHelper store as cards showing a title, an image and an author,
 * all three unpacked from the note's subject string. Call_FAV reloads every note into saved_notes,
 * toggles an empty-state view and installs a fresh adapter that shares that list. Tapping a card
 * opens Act_6_read_atcad with the note's fields. A long press reveals a delete control, which asks
 * for confirmation before deleteNote removes the note from the store and the list and then
 * reloads. Because each reload builds a new adapter, any revealed delete control is hidden again.
 */
package com.zenrolix.co.in.five_frags;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.zenrolix.co.in.Act_6_read_atcad;
import com.zenrolix.co.in.Offline.Note;
import com.zenrolix.co.in.Offline.DBHelper;
import com.zenrolix.co.in.R;
import com.zenrolix.co.in.Utils;

import java.util.ArrayList;
import java.util.List;

public class z_FG_saved extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    LinearLayout linearLayout;
    /**
     * Image passed to the empty-state view shown when the store holds no notes.
     */
    String url = "https://files.example/o/Offline%2FOffline.png?alt=media&token=YOUR_STORAGE_TOKEN";
    private final List<Note> saved_notes = new ArrayList<>();
    private DBHelper save_db;
    private RecyclerView fav_rec;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView.Adapter fav_adapter;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hm_b_sec, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        swipeLayout = view.findViewById(R.id.swipe_out2);
        swipeLayout.setOnRefreshListener(this);
        // Container that Utils.when_no_data fills when there are no notes and that is emptied
        // otherwise.
        linearLayout = view.findViewById(R.id.add_here);


        fav_rec = view.findViewById(R.id.fav_rec);
        Call_FAV();

    }

    @Override
    public void onRefresh() {
        Call_FAV();
        // The store read in Call_FAV finishes before it returns, so the spinner can be stopped at
        // once.
        swipeLayout.setRefreshing(false);
    }

    private void Call_FAV() {
        saved_notes.clear();
        // A new DBHelper is created on each load and kept in save_db for deleteNote to use.
        save_db = new DBHelper(getContext());
        saved_notes.addAll(save_db.getAllNotes());
        // The empty-state view is shown only when the store holds no notes.
        if (saved_notes.size() == 0) {
            Utils.when_no_data(linearLayout, getContext(), url,
                    getString(R.string.offline_txt));
        } else {
            // Removes any empty-state view left from an earlier load that had no notes.
            linearLayout.removeAllViews();
        }
        // The adapter holds saved_notes itself, so later changes to saved_notes show up after a notify.
        fav_adapter = new favouriteAdapter(getContext(), saved_notes);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        fav_rec.setLayoutManager(linearLayoutManager);
        fav_rec.setAdapter(fav_adapter);
    }

    /**
     * Puts the card's fields into the reader screen's extras: the summary goes under "sum_h", the
     * image URL under "crs", and "link" and "post_type" are fixed strings.
     */
    void timePage(String title, String summary, String crs, String authName) {
        Intent in = new Intent(getContext(), Act_6_read_atcad.class);
        in.putExtra("link", "link");
        in.putExtra("title", title);
        in.putExtra("sum_h", summary);
        in.putExtra("crs", crs);
        in.putExtra("auth_name", authName);
        in.putExtra("post_type", "Tech Tips");

        startActivity(in);
    }

    /**
     * Only the positive button deletes; the negative button just closes the dialog.
     */
    private void popup(int position) {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    //Yes button clicked
                    deleteNote(position);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:

                    break;

            }
        };
        new AlertDialog.Builder(getContext())
                .setMessage("Remove this article?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener)
                .show();
    }

    /**
     * The note is read from saved_notes before it is removed from the list, because the store
     * deletion needs that object. Call_FAV then reloads from the store and replaces the adapter,
     * which also resets pre_pos.
     */
    private void deleteNote(int position) {
        save_db.deleteNote(saved_notes.get(position));
        saved_notes.remove(position);
        fav_adapter.notifyItemRemoved(position);
        Call_FAV();
    }

    public class favouriteAdapter extends RecyclerView.Adapter<favouriteAdapter.ViewHolder> {

        private final List<Note> f_lists;
        private final Context context;
        /**
         * Position of the card whose delete control is shown; -1 means no card shows it.
         */
        private int pre_pos = -1;


        favouriteAdapter(Context context, List<Note> f_lists) {

            this.f_lists = f_lists;
            this.context = context;

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.fav_card, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            Note note = f_lists.get(position);
            // stored as "title" + "aaa" + "image" + "aaa" + "author"; -1 keeps empty parts
            String[] parts = note.getSubject_name().split("aaa", -1);

            // For the subject "Intro" + "aaa" + "x.png" + "aaa" + "Ann", parts is ["Intro",
            // "x.png", "Ann"]. A subject with fewer than two separators makes parts[1] or parts[2]
            // throw, and a title that contains "aaa" shifts the fields.
            String title = parts[0];
            String image = parts[1];
            String auth = parts[2];

            holder.textView.setText(title);
            holder.auth.setText(auth);
            // The image loads with the enclosing fragment's context, not the adapter's context
            // field.
            Glide.with(requireContext()).load(image).into(holder.cat_img);


            // The note's sub_code is passed as the summary, and the image URL as the crs extra.
            holder.itemView.setOnClickListener(view ->
                    timePage(title, note.getSub_code(), image, auth)
            );
            holder.itemView.setOnLongClickListener(v -> {

                // Stores the pressed position and redraws every row, so the delete control moves
                // to this card and leaves the one marked before.
                pre_pos = position;
                notifyDataSetChanged();
                // Consumed, so that releasing the press doesn't also open the article.
                return true;
            });

            if (pre_pos == position) {
                holder.delete_txt.setVisibility(View.VISIBLE);
                // The position captured at bind time picks the note that popup and deleteNote
                // remove.
                holder.delete_txt.setOnClickListener(v -> popup(position));
            } else {
                // Recycled holders must be hidden explicitly, or a control revealed on another row
                // would stay visible.
                holder.delete_txt.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return f_lists.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView cat_img;
            TextView textView;
            TextView delete_txt;
            TextView auth;

            /**
             * The views are looked up once per holder, so binding only sets their contents.
             */
            ViewHolder(View view) {
                super(view);
                cat_img = view.findViewById(R.id.cat_image);
                textView = view.findViewById(R.id.blog_id);
                delete_txt = view.findViewById(R.id.delete_me);
                auth = view.findViewById(R.id.auth_id);
            }
        }
    }
}
