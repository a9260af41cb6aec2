/*
 * Builds a one-column RecyclerView in code and attaches a HomeVipAdapter to it. Then, if the
 * intent carries the page JSON, Gson parses it into a VipHomeInfo, which the adapter turns into
 * rows.
 */
package com.lormevio.sports.fitness.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.lormevio.sports.fitness.adapter.HomeVipAdapter;
import com.lormevio.sports.fitness.data.response.VipHomeInfo;

/**
 * The launcher: the member home page list, drawn from the page JSON that the server sends,
 * handed in as the string extra {@link #EXTRA_PAGE_JSON}. Without it the list stays empty.
 */
public class HomeVipActivity extends Activity {
    public static final String EXTRA_PAGE_JSON = "pageJson";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        HomeVipAdapter adapter = new HomeVipAdapter(this);
        list.setAdapter(adapter);
        // The bare list is the whole content view, so the tests' Views.list finds it as the first
        // child of android.R.id.content.
        setContentView(list);

        String json = getIntent().getStringExtra(EXTRA_PAGE_JSON);
        if (json != null) {
            // Malformed JSON is not caught here, so Gson's JsonSyntaxException leaves onCreate.
            adapter.updateHomeInfo(new Gson().fromJson(json, VipHomeInfo.class));
        }
    }
}
