/*
 * Adds nothing: the constructor passes its context and items on, and all selection behaviour comes
 * from CountryListAdapter.
 */
package com.soldevex.starlive.prescreen;

import android.content.Context;

import java.util.List;

/**
 * The language list: the same single-choice list as the country list.
 */
public class LanguageListAdapter extends CountryListAdapter {

    public LanguageListAdapter(Context context, List<String> items) {
        super(context, items);
    }
}
