/*
 * Each row is the platform's single-choice CheckedTextView, and binding checks only the row at
 * selectedPosition. A tap stores the row's current position and refreshes the whole list, so the
 * old row unchecks and the new one checks.
 */
package com.soldevex.starlive.prescreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Single-choice list: tapping a row selects it. selectedPosition is NO_POSITION until a row is
 * tapped.
 */
public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.ItemHolder> {

    public final Context context;
    public final List<String> items;
    public int selectedPosition = RecyclerView.NO_POSITION;

    public CountryListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.text.setText(items.get(position));
        holder.text.setChecked(position == selectedPosition);
        holder.text.setOnClickListener(v -> {
            // The position is read at tap time rather than from the bound position, so it stays
            // right after items move; during a layout change it can be NO_POSITION.
            selectedPosition = holder.getAdapterPosition();
            // A full refresh is needed because the previously checked row must also be rebound.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;

        public ItemHolder(View view) {
            super(view);
            // The root of simple_list_item_single_choice is a CheckedTextView, so this cast holds.
            text = (CheckedTextView) view;
        }
    }
}
