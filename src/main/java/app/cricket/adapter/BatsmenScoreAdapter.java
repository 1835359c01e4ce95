/*
 * Shows one row per batsman in a RecyclerView. onCreateViewHolder inflates a row layout, and
 * BatsmenScoreHolder looks up its six text views and its background once. onBindViewHolder then
 * fills those views from the BatsmenScoreItem at that position and tints alternate rows. The
 * adapter keeps a reference to the caller's list rather than a copy, so both binding and
 * getItemCount read whatever that list holds when RecyclerView asks.
 */
package app.cricket.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.starlive.R;

import java.util.ArrayList;

public class BatsmenScoreAdapter extends RecyclerView.Adapter<BatsmenScoreAdapter.BatsmenScoreHolder> {

    public ArrayList<BatsmenScoreItem> mArrayList;
    public Context context;

    public BatsmenScoreAdapter(ArrayList<BatsmenScoreItem> mArrayList,Context context){
        this.mArrayList = mArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public BatsmenScoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batsmen_livescore,parent,false);
        BatsmenScoreHolder batsmenScoreHolder = new BatsmenScoreHolder(view);
        return batsmenScoreHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BatsmenScoreHolder holder, int position) {

        // Even positions get white and odd ones greyLight, so rows 0, 1 and 2 read white, grey,
        // white. Both branches set the tint because a recycled holder keeps whatever tint it had
        // before. Context.getColorStateList(int) needs API 23 or later.
        if(position % 2 == 0){
            holder.background.setBackgroundTintList(context.getColorStateList(R.color.white));
        }else{
            holder.background.setBackgroundTintList(context.getColorStateList(R.color.greyLight));
        }

        BatsmenScoreItem batsmenScoreItem = mArrayList.get(position);

        // String.valueOf turns the Spanned from Html.fromHtml into plain text, so entities in the
        // name are decoded but any markup styling is dropped.
        holder.batsmanName.setText(String.valueOf(Html.fromHtml(batsmenScoreItem.batsmanName)));
        holder.runs.setText(batsmenScoreItem.runs);
        holder.balls.setText(batsmenScoreItem.balls);
        holder.fours.setText(batsmenScoreItem.fours);
        holder.sixes.setText(batsmenScoreItem.sixes);
        holder.strikeRate.setText(batsmenScoreItem.strikeRate);
    }

    @Override
    public int getItemCount() {

        return mArrayList.size();
    }

    public static class BatsmenScoreHolder extends RecyclerView.ViewHolder {

        public TextView batsmanName,runs,balls,fours,sixes,strikeRate;
        public LinearLayout background;

        public BatsmenScoreHolder(@NonNull View itemView) {
            super(itemView);

            batsmanName = itemView.findViewById(R.id.fragment_recyclerview_liveScore_batsmen);
            runs = itemView.findViewById(R.id.fragment_recyclerview_liveScore_r);
            balls = itemView.findViewById(R.id.fragment_recyclerview_liveScore_b);
            fours = itemView.findViewById(R.id.fragment_recyclerview_liveScore_4s);
            sixes = itemView.findViewById(R.id.fragment_recyclerview_liveScore_6s);
            strikeRate = itemView.findViewById(R.id.fragment_recyclerview_liveScore_sr);
            background = itemView.findViewById(R.id.ll_bg);
        }
    }
}
