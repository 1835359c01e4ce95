/*
 * Shows one row per batsman in a RecyclerView, built from the list given to the constructor.
 * onCreateViewHolder inflates an item_score_batsman row, and the holder looks up that row's views
 * once. onBindViewHolder then fills those views from the entry at the row's position and tints the
 * row by whether the position is odd or even. The list is kept by reference, so whoever owns it
 * must call a notify method after changing it.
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
import com.soldevex.starlive.score.model.ScoreBoard.BattingT1;

import java.util.ArrayList;

public class BattingAdapter extends RecyclerView.Adapter<BattingAdapter.BattingViewHolder> {

    /**
     * Stored as given, not copied; getItemCount reads its size on every call.
     */
    public ArrayList<BattingT1> batsmen;
    public Context context;

    public BattingAdapter(ArrayList<BattingT1> batsmen, Context context) {
        this.batsmen = batsmen;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return batsmen.size();
    }

    @Override
    public void onBindViewHolder(BattingAdapter.BattingViewHolder holder, int position) {

        // Both branches set a tint because holders are recycled: a holder reused at another row
        // would otherwise keep the tint of the row it showed before. Positions 0, 1 and 2 come out
        // white, greyLight, white.
        if(position % 2 == 0)
            holder.background.setBackgroundTintList(context.getColorStateList(R.color.white));
        else
            holder.background.setBackgroundTintList(context.getColorStateList(R.color.greyLight));

        BattingT1 scoreBoardBatsmen = batsmen.get(position);

        // fromHtml renders markup and entities in the name, and String.valueOf keeps only its
        // plain characters, so no tags show.
        holder.playerName.setText(String.valueOf(Html.fromHtml(scoreBoardBatsmen.getPlayerName())));
        holder.howOut.setText(scoreBoardBatsmen.getHowOut());
        // The figures go to setText exactly as the model returns them; no number formatting
        // happens here.
        holder.runs.setText(scoreBoardBatsmen.getR());
        holder.balls.setText(scoreBoardBatsmen.getB());
        holder.fours.setText(scoreBoardBatsmen.getJsonMember4s());
        holder.sixes.setText(scoreBoardBatsmen.getJsonMember6s());
        holder.strikeRate.setText(scoreBoardBatsmen.getSr());

    }

    @Override
    public BattingAdapter.BattingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_batsman, parent, false);
        return new BattingAdapter.BattingViewHolder(itemView);
    }

    public static class BattingViewHolder extends RecyclerView.ViewHolder {

        public TextView playerName, balls, fours, sixes, strikeRate, runs, howOut;
        public LinearLayout background;

        public BattingViewHolder(View itemView) {
            super(itemView);
            // Lookups run once per holder rather than on every bind; background is the row
            // container whose tint onBindViewHolder switches.
            playerName = (TextView) itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_playerName);
            runs = (TextView) itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_r);
            balls = (TextView) itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_b);
            fours = (TextView) itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_4s);
            sixes = (TextView) itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_6s);
            strikeRate = (TextView) itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_sr);
            howOut = (TextView) itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_how_out);
            background = itemView.findViewById(R.id.ll_bg);
        }
    }
}
