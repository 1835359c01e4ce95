/*
 * Handles a tap on a category row. When the adapter's activity is a MainActivity, it runs that
 * activity's interstitial ad flow and passes a callback. The callback opens ListActivity with the
 * category's id and name.
 */
package app.channellist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.soldevex.starlive.activity.ListActivity;
import com.soldevex.starlive.activity.MainActivity;
import com.soldevex.starlive.model.categoty.CategoryDetail;

import java.util.concurrent.Callable;

public class CategoryClickListener implements View.OnClickListener {
    private final CategoryAdapter adapter;
    private final CategoryDetail category;

    public CategoryClickListener(CategoryAdapter adapter, CategoryDetail category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // A tap from any other host activity does nothing.
        if (adapter.activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) adapter.activity;

            CategoryDetail category = this.category;

            // Opens the category list once the interstitial ad flow completes
            mainActivity.showInterstitialAd(adapter.activity, new Callable() {

                @Override
                public Object call() throws Exception {
                    // The extras are keyed "Id" and "Name", so the receiving screen must read the
                    // same keys.
                    final Intent intent = new Intent(adapter.activity, ListActivity.class);
                    intent.putExtra("Id", category.getCatId());
                    intent.putExtra("Name", category.getName());
                    adapter.activity.startActivity(intent);

                    return null;
                }
            });

        }
    }
}
