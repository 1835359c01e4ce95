/*
 * Holds the UpdatesActivity that NewsAdapter's row click code casts to and reads newsList from.
 */
package com.soldevex.starlive.news;

public class UpdatesClickListener implements NewsAdapter.OnNewsClickListener {

    public final UpdatesActivity activity;

    public UpdatesClickListener(UpdatesActivity activity) {

        this.activity = activity;

    }

}
