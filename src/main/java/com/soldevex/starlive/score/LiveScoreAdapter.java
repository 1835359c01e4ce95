/*
 * Binds a list of HomeLiveScoreModel matches to scoreboard rows. The adapter keeps the very list
 * object it is given, so whoever changes that list must call notifyDataSetChanged afterwards. A
 * row click is handled in ScoreViewHolder: it casts the listener to ScoreboardClickListener to
 * reach the activity's match list, stores the match and scorecard ids in ApiConfig, and asks the
 * activity to show an interstitial with a ScoreClassLauncher.
 */
package com.soldevex.starlive.score;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldevex.starlive.R;
import com.soldevex.starlive.score.model.HomeLiveScoreModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import score.live.ScoreClassLauncher;

import util.ApiConfig;

public class LiveScoreAdapter extends RecyclerView.Adapter {

    public OnMatchClickListener listener;
    public Context context;
    public List<HomeLiveScoreModel> matches;

    public LiveScoreAdapter(List<HomeLiveScoreModel> matches, Context context, OnMatchClickListener listener) {
        this.matches = matches;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_score, parent, false);
        // Overwrites the constructor's context with the parent's context, and onBindViewHolder
        // then passes it to Glide.
        context = parent.getContext();
        return new ScoreViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ScoreViewHolder scoreHolder = (ScoreViewHolder) holder;
        scoreHolder.seriesNameView.setText(matches.get(position).getSeries());
        scoreHolder.team1NameView.setText(matches.get(position).getT1Name());
        // Selecting the view lets it scroll a long name when the layout gives it a marquee
        // ellipsize.
        scoreHolder.team1NameView.setSelected(true);
        scoreHolder.team2NameView.setText(matches.get(position).getT2Name());
        scoreHolder.team2NameView.setSelected(true);

        // The placeholder icon shows until Glide has loaded the logo, and it also stays in place
        // when loading fails.
        Glide.with(context)
                .load(matches.get(position).getT1Img())
                .placeholder(R.drawable.icon)
                .into(scoreHolder.team1Image);

        Glide.with(context)
                .load(matches.get(position).getT2Img())
                .placeholder(R.drawable.icon)
                .into(scoreHolder.team2Image);


        // Visibility is set in both branches because recycled holders keep the previous row's
        // state. A score of "" hides the view, and a null score would throw on equals.
        String t1Score = matches.get(position).getT1score();
        if (t1Score.equals("")) {
            scoreHolder.team1ScoreView.setVisibility(View.GONE);
        } else {
            scoreHolder.team1ScoreView.setVisibility(View.VISIBLE);
            scoreHolder.team1ScoreView.setText(t1Score);
        }

        String t1Over = matches.get(position).getT1over();
        if (t1Over.equals("")) {
            scoreHolder.team1OverView.setVisibility(View.GONE);
        } else {
            scoreHolder.team1OverView.setVisibility(View.VISIBLE);
            scoreHolder.team1OverView.setText(t1Over);
        }
        Log.e("team1Over", "onBindViewHolder: " + t1Over);

        String t2Score = matches.get(position).getT2score();
        if (t2Score.equals("")) {
            scoreHolder.team2ScoreView.setVisibility(View.GONE);
        } else {
            scoreHolder.team2ScoreView.setVisibility(View.VISIBLE);
            scoreHolder.team2ScoreView.setText(t2Score);
        }
        String t2Over = matches.get(position).getT2over();
        if (t2Over.equals("")) {
            scoreHolder.team2OverView.setVisibility(View.GONE);
        } else {
            scoreHolder.team2OverView.setVisibility(View.VISIBLE);
            scoreHolder.team2OverView.setText(t2Over);
        }


        String note = matches.get(position).getNote(), status = matches.get(position).getStatus(), startTime = matches.get(position).getStartAt();
        // For "Starts Soon" rows, startAt is read as Unix seconds and multiplied by 1000 for Date;
        // for example, 90 becomes 90000 ms. The result is formatted as a 12-hour time in the
        // device's zone. The note is rewritten so that the check below keeps the "Starts at:"
        // text.
        if (note.equals("Starts Soon")) {
            scoreHolder.matchStatusView.setText("Preview");
            scoreHolder.matchStatusView.setTextColor(Color.parseColor("#009270"));
            String cal = new SimpleDateFormat("hh:mm aa").format(new Date(Long.parseLong(startTime) * 1000));
            scoreHolder.matchNoteView.setText("Starts at: " + cal);
            note = "Starts at: " + cal;
            scoreHolder.matchNoteView.setSelected(true);
        } else {
            scoreHolder.matchStatusView.setText(status);
            scoreHolder.matchNoteView.setText(note);
        }

        // Sets the note text a second time. An empty note, or the literal text null, shows "Match
        // Recently Finished" instead.
        if (!note.isEmpty() && !note.equals("null")) {
            scoreHolder.matchNoteView.setText(note);
        } else {
            scoreHolder.matchNoteView.setText("Match Recently Finished");
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions; RecyclerView reads them only when stable ids are turned on.
        return position;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * An empty marker interface. The holder casts it to ScoreboardClickListener on every click, so
     * any other implementation throws ClassCastException.
     */
    public interface OnMatchClickListener {
    }

    /**
     * Looks up the row's views once so that binding does no findViewById calls, and handles clicks
     * on the whole row.
     */
    public class ScoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public OnMatchClickListener clickListener;
        public TextView seriesNameView;
        public TextView matchStatusView;
        public ImageView team1Image;
        public TextView team1NameView;
        public TextView team1ScoreView;
        public TextView team2NameView;
        public TextView team2ScoreView;
        public TextView team1OverView;
        public TextView team2OverView;
        public TextView matchNoteView;
        public ImageView team2Image;

        public ScoreViewHolder(View view, OnMatchClickListener listener) {
            super(view);
            this.clickListener = listener;
            seriesNameView = (TextView) view.findViewById(R.id.seriesNameTv);
            matchStatusView = (TextView) view.findViewById(R.id.matchStatusTv);
            team1Image = (ImageView) view.findViewById(R.id.team1Img);
            team1NameView = (TextView) view.findViewById(R.id.t1NameTv);
            team1ScoreView = (TextView) view.findViewById(R.id.t1ScoreTv);
            team1OverView = (TextView) view.findViewById(R.id.team1Over);
            team2Image = (ImageView) view.findViewById(R.id.team2Img);
            team2NameView = (TextView) view.findViewById(R.id.t2NameTv);
            team2ScoreView = (TextView) view.findViewById(R.id.t2ScoreTv);
            team2OverView = (TextView) view.findViewById(R.id.team2Over);
            matchNoteView = (TextView) view.findViewById(R.id.matchNoteStatusTv);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                int position = getAdapterPosition();
                ScoreboardClickListener scoreboardListener = (ScoreboardClickListener) clickListener;
                // Reads the id from the activity's matchList, the same list object this adapter
                // binds, so the positions match.
                String matchId = scoreboardListener.activity.matchList.get(position).getMatchId();
                // Every "live" is replaced by "scorecard"; for example, "abc-live" becomes
                // "abc-scorecard".
                String scorecardId = matchId.replace("live", "scorecard");
                // The ids are kept in static fields, so they outlive this row and stay until the
                // next click overwrites them.
                ApiConfig.matchId = matchId;
                ApiConfig.scorecardId = scorecardId;
                ScoreboardActivity activity = scoreboardListener.activity;
                activity.showInterstitialAd(activity, new ScoreClassLauncher(activity));
            }
        }
    }
}
