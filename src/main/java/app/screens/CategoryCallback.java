/*
 * Retrofit callback that fills the main screen's category list from a category response, building
 * a vertical RecyclerView with a new adapter when categories arrive. It writes straight into the
 * activity's public fields (categoryList, categoryAdapter, layoutManager) and its views, so it has
 * to run on the UI thread. Each handled outcome, including a failed call, closes the shared
 * progress dialog through Common.
 */
package app.screens;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import android.view.View;

import app.channellist.CategoryAdapter;

import com.soldevex.starlive.activity.MainActivity;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.model.categoty.CategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<CategoryResponse> {

    public final MainActivity activity;

    public CategoryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
        CategoryResponse categoryResponse = response.body();
        try {
            // Only success == 1 counts as success; any other value, or no body (an error status),
            // hides the list and shows the empty text.
            if (categoryResponse != null && categoryResponse.getSuccess() == 1) {
                // The dialog is closed first in this branch, before any view work that could
                // throw.
                Common.dismissDialog();
                if (categoryResponse.getCategoryDetail() != null) {
                    // Stored on the activity before the size check, so an empty result still
                    // replaces any earlier list.
                    activity.categoryList = categoryResponse.getCategoryDetail();
                    if (activity.categoryList != null && activity.categoryList.size() > 0) {
                        // A new adapter and layout manager are built on each successful response
                        // instead of updating the old adapter.
                        activity.categoryAdapter = new CategoryAdapter(activity, activity.categoryList);
                        activity.layoutManager = new LinearLayoutManager(activity.context, LinearLayoutManager.VERTICAL, false);
                        activity.categoryRecycler.setLayoutManager(activity.layoutManager);
                        activity.categoryRecycler.setItemAnimator(new DefaultItemAnimator());
                        activity.categoryRecycler.setAdapter(activity.categoryAdapter);
                        activity.categoryAdapter.notifyDataSetChanged();
                    } else {
                        Common.dismissDialog();
                        activity.categoryRecycler.setVisibility(View.GONE);
                        activity.emptyText.setVisibility(View.VISIBLE);
                    }
                } else {
                    Common.dismissDialog();
                }
            } else {
                activity.categoryRecycler.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.VISIBLE);
                Common.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed call only closes the dialog and shows no message.
     */
    @Override
    public void onFailure(Call<CategoryResponse> call, Throwable t) {
        Common.dismissDialog();
    }


}
