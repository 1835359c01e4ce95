/*
 * Shows recent deliveries as a RecyclerView list of small cells, each holding the ball's result
 * string and an indicator coloured by that result. The adapter keeps the caller's list but no
 * Context. onBindViewHolder logs the result, sets it as the cell's text and picks the colour from
 * the same string, without the row tinting the other score adapters use.
 */
package app.cricket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.starlive.R;

import java.util.ArrayList;

public class RecentScoreAdapter extends RecyclerView.Adapter<RecentScoreAdapter.RecentScoreHolder> {
    public ArrayList<RecentScoreItem> mArrayList;

    public RecentScoreAdapter(ArrayList<RecentScoreItem> mArrayList,Context context){
        this.mArrayList = mArrayList;

    }

    @NonNull
    @Override
    public RecentScoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_score,parent,false);
        RecentScoreHolder recentScoreHolder = new RecentScoreHolder(view);
        return recentScoreHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecentScoreHolder holder, int position) {

        // Logged at error level under the ScoreLog tag on every bind, so it appears each time a
        // cell scrolls into view or is rebound.
        Log.e("ScoreLog","onBindViewHolder: "+mArrayList.get(position).ballResult);
        // ballResult must not be null, since the switch below throws NullPointerException on a
        // null String. An upper-case "W" or any unlisted value takes the default black.
        RecentScoreItem item = mArrayList.get(position);
        holder.runsText.setText(item.ballResult);
        // colour the indicator according to the ball's outcome
        switch (mArrayList.get(position).ballResult) {
            case "1": holder.colorIndicator.setBackgroundColor(Color.parseColor("#8e44ad")); break;
            case "2": holder.colorIndicator.setBackgroundColor(Color.parseColor("#079992")); break;
            case "3": holder.colorIndicator.setBackgroundColor(Color.parseColor("#d35400")); break;
            case "4": holder.colorIndicator.setBackgroundColor(Color.parseColor("#f39c12")); break;
            case "5": holder.colorIndicator.setBackgroundColor(Color.parseColor("#16a085")); break;
            case "6": holder.colorIndicator.setBackgroundColor(Color.parseColor("#95a5a6")); break;
            case "w": holder.colorIndicator.setBackgroundColor(Color.parseColor("#e74c3c")); break;
            case "NB": holder.colorIndicator.setBackgroundColor(Color.parseColor("#a29bfe")); break;
            // This case matches the middle dot U+00B7, not the full stop that CommentaryAdapter
            // uses, and "2" also gets a different colour here than there.
            case "\u00b7": holder.colorIndicator.setBackgroundColor(Color.parseColor("#6c5ce7")); break;
            case "0": holder.colorIndicator.setBackgroundColor(Color.parseColor("#34495e")); break;
            default:  holder.colorIndicator.setBackgroundColor(Color.parseColor("#000000")); break;
        }
    }

    @Override
    public int getItemCount() {

        return mArrayList.size();
    }

    public static class RecentScoreHolder extends RecyclerView.ViewHolder {

        public TextView runsText;
        public LinearLayout colorIndicator;

        public RecentScoreHolder(@NonNull View itemView) {
            super(itemView);

            runsText = itemView.findViewById(R.id.fragment_recyclerview_recent_rcnt);
            colorIndicator = itemView.findViewById(R.id.fragment_recyclerview_recent_color);
        }

    }
}
