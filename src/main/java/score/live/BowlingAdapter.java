/*
 * Lists bowlers' figures in a RecyclerView, one row per entry of the list handed to the
 * constructor. Rows come from item_score_bowling, and the holder caches their views.
 * onBindViewHolder writes the name, overs, maidens, runs, wickets and economy of the entry at that
 * position, alternating the row tint. Changes to the shared list show only after the caller
 * notifies this adapter.
 */
package score.live;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.starlive.R;
import com.soldevex.starlive.score.model.ScoreBoard.BowlingT1;

import java.util.ArrayList;

public class BowlingAdapter extends RecyclerView.Adapter<BowlingAdapter.BowlingViewHolder> {

    public ArrayList<BowlingT1> bowlers;
    public Context context;

    public BowlingAdapter(ArrayList<BowlingT1> bowlers, Context context) {
        this.bowlers = bowlers;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return bowlers.size();
    }

    @Override
    public void onBindViewHolder(BowlingAdapter.BowlingViewHolder holder, int position) {

        // Even positions get white and odd ones greyLight, so rows 0, 1 and 2 are white, grey,
        // white. The tint is set on every bind because a recycled holder still carries its
        // previous row's tint.
        if(position % 2 == 0)
            holder.background.setBackgroundTintList(context.getColorStateList(R.color.white));
        else
            holder.background.setBackgroundTintList(context.getColorStateList(R.color.greyLight));

        BowlingT1 scoreBoardBowlers = bowlers.get(position);

        // Markup in the name is rendered, then reduced to plain text by String.valueOf.
        holder.playerName.setText(String.valueOf(Html.fromHtml(scoreBoardBowlers.getPlayerName())));
        holder.overs.setText(scoreBoardBowlers.getO());
        holder.maidens.setText(scoreBoardBowlers.getM());
        holder.runs.setText(scoreBoardBowlers.getR());
        holder.wickets.setText(scoreBoardBowlers.getW());
        holder.economy.setText(scoreBoardBowlers.getEcon());

    }

    @Override
    public BowlingAdapter.BowlingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView adds the row to the list itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_bowling, parent, false);
        return new BowlingAdapter.BowlingViewHolder(itemView);
    }

    public static class BowlingViewHolder extends RecyclerView.ViewHolder {

        public TextView playerName, overs, maidens, runs, wickets, economy;
        public LinearLayout background;

        public BowlingViewHolder(View itemView) {
            super(itemView);
            // Each view is found once here and reused on every later bind of this holder.
            playerName = (TextView) itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_playerName);
            overs = (TextView) itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_r);
            maidens = (TextView) itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_b);
            runs = (TextView) itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_4s);
            wickets = (TextView) itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_6s);
            economy = (TextView) itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_sr);
            background = itemView.findViewById(R.id.ll_bg);
        }
    }
}
