/*
 * Shows a pull-to-refresh list of Tips_model items, read once from the Firebase Realtime Database
 * node named by Utils.latest_tp. onViewCreated finds the swipe layout and the RecyclerView and
 * starts the first load, and each swipe calls the same timeline_method. That method empties the
 * shared home_list_tips, shows the spinner and starts an asynchronous single read. The read's
 * callback refills the list, hides the spinner and attaches a new Big_adapter. Both views must be
 * found before timeline_method runs, because it uses them right away.
 */
package com.zenrolix.co.in.five_frags;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenrolix.co.in.Big_adapter;
import com.zenrolix.co.in.DataModel.Tips_model;
import com.zenrolix.co.in.R;
import com.zenrolix.co.in.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class a_home extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    Big_adapter big_adapter;
    private final List<Tips_model> home_list_tips = new ArrayList<>();
    private RecyclerView feat_rec;
    private SwipeRefreshLayout swipeLayout;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.hm_a_first, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeLayout = view.findViewById(R.id.swipe_out2);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshing(true);

        feat_rec = view.findViewById(R.id.hm_rec_2);

        timeline_method();
    }

    @Override
    public void onRefresh() {

        // timeline_method shows the spinner until the read returns.
        timeline_method();
    }

    private void timeline_method() {


        // Cleared first so that repeated refreshes don't append a second copy of the node's
        // children.
        home_list_tips.clear();
        swipeLayout.setRefreshing(true);

        DatabaseReference dbRead = FirebaseDatabase.getInstance().getReference(Utils.latest_tp);
        dbRead.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Each direct child of the node becomes one list item, in the order the snapshot
                // yields them.
                for (DataSnapshot child : snapshot.getChildren()) {

                    Tips_model value = child.getValue(Tips_model.class);
                    home_list_tips.add(value);
                }
                swipeLayout.setRefreshing(false);
                // Built only after the loop, so the adapter starts with the full list; every
                // successful read replaces the adapter.
                big_adapter = new Big_adapter(home_list_tips, getContext(), Utils.latest_tp);
                feat_rec.setAdapter(big_adapter);



            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a cancelled read only the spinner stops, and the list stays empty from the
                // clear above.
                swipeLayout.setRefreshing(false);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        feat_rec.setLayoutManager(linearLayoutManager);
        // This runs before the read returns, so on the first call big_adapter is still null and
        // rows appear only once onDataChange sets an adapter.
        feat_rec.setAdapter(big_adapter);

    }

    /**
     * Random colour with alpha 80 of 255; nextInt(255) gives each channel a value from 0 to 254.
     */
    public int getColor() {
        Random rnd = new Random();
        return Color.argb(80, rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255));
    }
}
