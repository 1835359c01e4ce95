/*
 * Lists the channels of one category. onCreate reads the category name and id from the launching
 * intent's "Name" and "Id" extras and titles the action bar with the name. When online it shows a
 * progress dialog and enqueues a channel request handled by ChannelListCallback, which receives
 * this activity; offline it swaps the list for an error text. Search and back both pass through
 * showInterstitialAd, and the home arrow reuses onBackPressed.
 */
package com.soldevex.starlive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channellist.ChannelListAdapter;
import ads.AdActivity;
import app.screens.ChannelListCallback;

import com.soldevex.starlive.R;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.common.PrefManager;
import com.soldevex.starlive.model.channel.ChannelDetail;
import com.soldevex.starlive.rest.API;

import java.util.List;
import java.util.concurrent.Callable;

public class ListActivity extends AdActivity {

    /**
     * Public so that code handed the activity, such as ChannelListCallback, can reach them;
     * onCreate itself sets only context, the two category strings, recyclerView and emptyView.
     */
    public List<ChannelDetail> channelList;
    public ChannelListAdapter adapter;
    public Context context;
    public String categoryName,categoryId;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public LinearLayoutManager layoutManager;

    public void goToSearch(MenuItem item) {
        showInterstitialAd(this, new Callable() {
            @Override
            public Object call() {
                Intent intent = new Intent(ListActivity.this, SearchActivity.class);
                startActivityForResult(intent, 0);
                return null;
            }
        });
    }

    @Override
    public void onBackPressed() {
        showInterstitialAd(true, this, new Callable() {
            @Override
            public Object call() {
                ListActivity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        context = this;
        new PrefManager(this);
        categoryName = getIntent().getStringExtra("Name");
        categoryId = getIntent().getStringExtra("Id");
        getSupportActionBar().setTitle(categoryName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.rvCetegory);
        emptyView = findViewById(R.id.tv_no_data);


        if (Common.isConnectingToInternet(context)) {
            Common.showProgressDialog(context);
            // The id comes straight from the intent extra and is null if the caller left out "Id";
            // the second argument is the fixed string "india".
            API.channel().getChannelResponse(categoryId, "india").enqueue(new ChannelListCallback(ListActivity.this));
        } else {
            // Without a connection no request is made, so the list stays hidden and the
            // no_internet string is shown instead.
            emptyView.setText(context.getResources().getString(R.string.no_internet));
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
