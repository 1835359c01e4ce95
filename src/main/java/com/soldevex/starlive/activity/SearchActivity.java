/*
 * Searches channels by name from an action bar SearchView. onCreate stores the result list and
 * message views in static fields, which every instance shares. onCreateOptionsMenu builds a search
 * field that opens already expanded, and each submitted query shows a progress dialog and enqueues
 * searchChannelData, with SearchCallback given this activity. Typing alone sends nothing; only a
 * submit starts a request. The back key and the up arrow both go through showInterstitialAd before
 * closing.
 */
package com.soldevex.starlive.activity;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.starlive.R;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.common.PrefManager;
import com.soldevex.starlive.model.channel.ChannelDetail;
import com.soldevex.starlive.rest.API;

import java.util.List;

import app.channellist.ChannelAdapter;
import app.screens.SearchCallback;
import ads.AdActivity;

public class SearchActivity extends AdActivity {
    /**
     * Lets the anonymous query listener pass this activity to Common.showProgressDialog.
     */
    public Context context;

    public static RecyclerView searchRecyclerView;
    public ChannelAdapter searchAdapter;
    public List<ChannelDetail> channelList;

    public static TextView searchResultText;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        context = this;

        PrefManager prefManager = new PrefManager(this);

        // getSupportActionBar() is used without a null check, so the activity's theme must provide
        // an action bar. The title is cleared so the bar shows only the search field.
        getSupportActionBar().setTitle(null);

        searchRecyclerView = findViewById(R.id.rv_search);

        searchResultText = findViewById(R.id.tv_search_res);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The up arrow is turned on when the menu is built rather than in onCreate.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getMenuInflater().inflate(R.menu.searchview_menu, menu);

        // Configure the search info and add any event listeners
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Looks up the searchable configuration declared for this activity's own component; it is
        // null if none is declared.
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());

        MenuItem searchMenuItem = menu.findItem(R.id.menu_searchview);
        // Expanding the action view and calling setIconified(false) open the search field at once
        // instead of showing only an icon, and the MAX_VALUE width lets it fill the bar.
        searchMenuItem.expandActionView();

        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchableInfo);
        searchView.setIconified(false);
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted query is sent to the server; SearchCallback lists the matches.
                Common.showProgressDialog(context);
                API.channel().searchChannelData(query).enqueue(new SearchCallback(SearchActivity.this));
                // Returning false tells the SearchView the submit was not fully handled, so it
                // also performs its default action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newString) {


                // Returning true marks each text change as handled, so nothing happens while the
                // user types.
                return true;
            }
        });

        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public void onBackPressed() {

        // Closing waits until showInterstitialAd invokes this callback.
        showInterstitialAd(true, this, () -> {
            super.onBackPressed();
            return null;
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
