/*
 * Binds NewsModel items to rows of the item_updates layout. On a row tap, it starts an
 * OpenNewsDetailsTask through UpdatesActivity.showInterstitialAd, passing that item's guid, image,
 * publish date and title. The click path assumes the listener is an UpdatesClickListener. It reads
 * the tapped item from that activity's newsList, which is the same list the activity hands in as
 * items.
 */
package com.soldevex.starlive.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldevex.starlive.R;

import news.feed.OpenNewsDetailsTask;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<NewsModel> items;
    public OnNewsClickListener listener;

    public NewsAdapter(Context context, ArrayList<NewsModel> items, OnNewsClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the position it was
        // created for.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_updates, parent, false);
        // The context is replaced by the parent's on each creation; Glide in onBindViewHolder uses
        // it.
        context = parent.getContext();
        return new NewsViewHolder(view, listener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        NewsModel newsModel = items.get(position);

        String _title = newsModel.getTitle();
        String _description = newsModel.getDescription();
        String _time = newsModel.getPubdate();
        String _newsImage = newsModel.getImage();
        newsModel.getGuid();
        // Drops the last 9 characters of the publish date, so a 25-character value keeps its first
        // 16. A value shorter than 9 characters makes substring throw, and a null date throws too.
        String time = _time.substring(0, _time.length() - 9);

        newsViewHolder.descriptionView.setText(_description);
        // Selecting the view lets marquee ellipsizing scroll, if the layout uses it.
        newsViewHolder.descriptionView.setSelected(true);
        newsViewHolder.timeView.setText(time);
        newsViewHolder.titleView.setText(_title);
        Glide.with(context)
                .load(_newsImage)
                .into(newsViewHolder.thumbnailView);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView descriptionView, timeView, titleView;
        public ImageView thumbnailView;
        public OnNewsClickListener listener;

        public NewsViewHolder(View view, OnNewsClickListener listener) {
            super(view);
            this.listener = listener;
            thumbnailView = view.findViewById(R.id.newsTv);
            descriptionView = view.findViewById(R.id.hlineTv);
            timeView = view.findViewById(R.id.timeTv);
            titleView = view.findViewById(R.id.introTv);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // A null listener turns clicks off. The position is taken at tap time, so it reflects
            // inserts and removals made since binding.
            if (listener != null) {
                int position = getAdapterPosition();
                // The cast throws ClassCastException for any other OnNewsClickListener. The item
                // comes from the activity's newsList rather than items; both name the same list
                // only because UpdatesActivity passes newsList in.
                UpdatesClickListener clickListener = (UpdatesClickListener) listener;
                String newsUrl = clickListener.activity.newsList.get(position).getGuid();
                String newsImage = clickListener.activity.newsList.get(position).getImage();
                String date = clickListener.activity.newsList.get(position).getPubdate();
                String intro = clickListener.activity.newsList.get(position).getTitle();
                UpdatesActivity activity = clickListener.activity;
                // The details screen opens through the task handed to showInterstitialAd, so
                // navigation waits on that ad step.
                activity.showInterstitialAd(activity, new OpenNewsDetailsTask(activity, position, newsUrl, newsImage, date, intro));
            }

        }

    }

    // Marker type for the click handler given to the adapter; clicks are handled in NewsViewHolder.
    public interface OnNewsClickListener {
    }

}
