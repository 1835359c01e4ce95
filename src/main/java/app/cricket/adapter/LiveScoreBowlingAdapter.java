/*
 * Lists each bowler's figures in a RecyclerView row. onCreateViewHolder inflates the row, and
 * LiveScoreBowlingHolder finds its six text views and background once. onBindViewHolder copies the
 * BowlerScoreItem at that position into them and tints the row by parity. It reads the caller's
 * list directly, so what is bound is whatever that list holds at bind time.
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

public class LiveScoreBowlingAdapter extends RecyclerView.Adapter<LiveScoreBowlingAdapter.LiveScoreBowlingHolder> {

    public ArrayList<BowlerScoreItem> mArrayList;
    public Context context;

    public LiveScoreBowlingAdapter(ArrayList<BowlerScoreItem> mArrayList,Context context){
        this.mArrayList = mArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public LiveScoreBowlingAdapter.LiveScoreBowlingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bowling_livescore,parent,false);
        LiveScoreBowlingHolder bowlingHolder = new LiveScoreBowlingHolder(view);
        return bowlingHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LiveScoreBowlingHolder holder, int position) {

        // Position 0 gets white, 1 greyLight, 2 white and so on. Both branches set a tint because
        // a recycled holder keeps its old one. Context.getColorStateList(int) needs API 23 or
        // later.
        if(position % 2 == 0){
            holder.background.setBackgroundTintList(context.getColorStateList(R.color.white));
        }else{
            holder.background.setBackgroundTintList(context.getColorStateList(R.color.greyLight));
        }

        BowlerScoreItem bowlerScoreItem = mArrayList.get(position);

        // Decoding through Html.fromHtml and back to a String keeps the entity-decoded text but
        // drops any styling.
        holder.bowlerName.setText(String.valueOf(Html.fromHtml(bowlerScoreItem.bowlerName)));
        holder.overs.setText(bowlerScoreItem.overs);
        holder.maidens.setText(bowlerScoreItem.maidens);
        // The item's runs field feeds the runsConceded view, the only view here whose name differs
        // from its field.
        holder.runsConceded.setText(bowlerScoreItem.runs);
        holder.wickets.setText(bowlerScoreItem.wickets);
        holder.economy.setText(bowlerScoreItem.economy);
    }

    @Override
    public int getItemCount() {

        return mArrayList.size();
    }

    public static class LiveScoreBowlingHolder extends RecyclerView.ViewHolder {

        public TextView bowlerName,overs,maidens,runsConceded,wickets,economy;
        public LinearLayout background;

        public LiveScoreBowlingHolder(@NonNull View itemView) {
            super(itemView);

            bowlerName = itemView.findViewById(R.id.fragment_recyclerview_liveScore_bowlering);
            overs = itemView.findViewById(R.id.fragment_recyclerview_liveScore_o);
            maidens = itemView.findViewById(R.id.fragment_recyclerview_liveScore_m);
            runsConceded = itemView.findViewById(R.id.fragment_recyclerview_liveScore_r_bowl);
            wickets = itemView.findViewById(R.id.fragment_recyclerview_liveScore_w);
            economy = itemView.findViewById(R.id.fragment_recyclerview_liveScore_econ);
            background = itemView.findViewById(R.id.ll_bg);
        }
    }
}
