/*
 * Lists ball-by-ball commentary in a RecyclerView, each row showing the over and ball, the score
 * for that delivery and its text over a background tinted by row parity. onBindViewHolder reads
 * the CommentaryItem at the position from the caller's list. It then picks a colour for the side
 * indicator from the score string, so the score field drives both a label and a colour.
 */
package app.cricket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.starlive.R;

import java.util.ArrayList;

public class CommentaryAdapter extends RecyclerView.Adapter<CommentaryAdapter.CommentaryHolder> {

    public ArrayList<CommentaryItem> mArrayList;
    public Context context;

    public CommentaryAdapter(ArrayList<CommentaryItem> mArrayList,Context context){
        this.mArrayList=mArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public CommentaryAdapter.CommentaryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentary,parent,false);
        CommentaryHolder commentaryHolder = new CommentaryHolder(view);
        return commentaryHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentaryHolder holder, int position) {

        // Alternates white and greyLight by position (0 white, 1 grey, 2 white). Each branch sets
        // the tint because recycled holders keep the previous one.
        if(position % 2 == 0){
            holder.background.setBackgroundTintList(context.getColorStateList(R.color.white));
        }else{
            holder.background.setBackgroundTintList(context.getColorStateList(R.color.greyLight));
        }

        // The score must be non-null, since switching on a null String throws
        // NullPointerException. Matching is exact and case sensitive: "4" gets its own colour,
        // while "W" or "4 " fall through to the default.
        CommentaryItem commentaryItem = mArrayList.get(position);

        holder.score.setText(commentaryItem.score);
        holder.overBall.setText(commentaryItem.overBall);
        holder.text.setText(commentaryItem.text);

        // colour the indicator according to the ball's outcome
        switch (commentaryItem.score) {
            case "1": holder.colorIndicator.setBackgroundColor(Color.parseColor("#8e44ad")); break;
            case "2": holder.colorIndicator.setBackgroundColor(Color.parseColor("#0c2461")); break;
            case "3": holder.colorIndicator.setBackgroundColor(Color.parseColor("#d35400")); break;
            case "4": holder.colorIndicator.setBackgroundColor(Color.parseColor("#f39c12")); break;
            case "5": holder.colorIndicator.setBackgroundColor(Color.parseColor("#16a085")); break;
            case "6": holder.colorIndicator.setBackgroundColor(Color.parseColor("#95a5a6")); break;
            case "w": holder.colorIndicator.setBackgroundColor(Color.parseColor("#e74c3c")); break;
            case "NB": holder.colorIndicator.setBackgroundColor(Color.parseColor("#a29bfe")); break;
            // This case matches a plain full stop, whereas RecentScoreAdapter matches the middle
            // dot U+00B7 for the same colour, so one score string will not colour alike in both
            // lists.
            case ".": holder.colorIndicator.setBackgroundColor(Color.parseColor("#6c5ce7")); break;
            case "0": holder.colorIndicator.setBackgroundColor(Color.parseColor("#34495e")); break;
            // Every branch, default included, sets a colour, so a recycled indicator never keeps
            // the colour of the row it showed before. Any score not listed ends up black.
            default:  holder.colorIndicator.setBackgroundColor(Color.parseColor("#000000")); break;
        }
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public static class CommentaryHolder extends RecyclerView.ViewHolder {

        public TextView overBall,score,text;
        public LinearLayout colorIndicator,background;

        public CommentaryHolder(@NonNull View itemView) {
            super(itemView);

            overBall = itemView.findViewById(R.id.fragment_recyclerview_commentaries_ovb);
            score = itemView.findViewById(R.id.fragment_recyclerview_commentaries_score);
            text = itemView.findViewById(R.id.fragment_recyclerview_commentaries_text);
            colorIndicator = itemView.findViewById(R.id.fragment_recyclerview_commentaries_color);
            background = itemView.findViewById(R.id.ll_bg);
        }
    }
}
