/*
 * Fetches one match scorecard over HTTP and shows it as two team sections, each with a header,
 * batting rows, extras and total, bowling rows and fall-of-wickets text. onCreateView binds the
 * views, builds one Volley queue and four list and adapter pairs, then calls loadScorecard, and a
 * swipe calls it again with the same stored URL and key. loadScorecard only sets the loading state
 * and queues a POST. The response listener fills the lists from batting_t1, bowling_t1, batting_t2
 * and bowling_t2, then shows either the scroll view or the not-available message. hasLoaded
 * decides whether a later load hides the content behind the spinner or leaves it on screen.
 */
package score.live;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.soldevex.starlive.R;
import com.soldevex.starlive.score.model.ScoreBoard.BattingT1;
import com.soldevex.starlive.score.model.ScoreBoard.BowlingT1;
import com.newAds2021.adsmodels.AdsPrefernce;

import java.util.ArrayList;

import util.ApiConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the scorecards for both teams. Each load POSTs to the scorecard endpoint; each response
 * clears the four row lists and rebuilds every view.
 */
public class ScoreCardFragment extends Fragment {

    /**
     * Read from SharedPreferences in onCreateView and reused unchanged by every swipe refresh.
     * When no value is stored, the literal string "null" is used.
     */
    public String appUrl, apiKey;
    public TextView nameTeamOne, nameTeamTwo, scoreTeamOne, scoreTeamTwo;
    public ConstraintLayout teamOneLayout, teamTwoLayout;
    public View rootView;
    /**
     * Each adapter is built on one of these lists. The code only clears and refills them in place
     * and never assigns new lists, so the adapters keep working with the same objects.
     */
    public ArrayList<BattingT1> batsmanListTeamOne, batsmanListTeamTwo;
    public ArrayList<BowlingT1> bowlerListTeamOne, bowlerListTeamTwo;
    public BattingAdapter batsmanAdapterTeamOne, batsmanAdapterTeamTwo;
    public BowlingAdapter bowlerAdapterTeamOne, bowlerAdapterTeamTwo;
    public RecyclerView batsmanRecyclerTeamOne, batsmanRecyclerTeamTwo;
    public RecyclerView bowlerRecyclerTeamOne, bowlerRecyclerTeamTwo;
    public TextView extraTeamOne, extraTeamTwo;
    public TextView totalTeamOne, totalTeamTwo;
    public TextView fallOfWicketsTeamOne, fallOfWicketsTeamTwo;
    /**
     * Set in the response listener's parse catch. A later successful response does not reset it.
     */
    public JSONException scorecardError;
    public boolean teamOneCollapsed = false, teamTwoCollapsed = false;
    public ImageView arrowTeamOne, arrowTeamTwo;
    public RequestQueue requestQueue;
    public LinearLayout batsmanParentTeamOne, batsmanParentTeamTwo;
    public ProgressBar progressBar;
    public NestedScrollView scrollView;
    public TextView noDataText;
    public SwipeRefreshLayout refreshLayout;
    public SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_score_card_ipl, container, false);
        // When extrapara2 is exactly "1" the four q views are shown; otherwise all four are
        // hidden. The value is read once per view creation, so a change takes effect only on the
        // next onCreateView.
        if (new AdsPrefernce(getActivity()).extrapara2().equals("1")) {
            rootView.findViewById(R.id.q1).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.q2).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.q3).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.q4).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.q1).setVisibility(View.GONE);
            rootView.findViewById(R.id.q2).setVisibility(View.GONE);
            rootView.findViewById(R.id.q3).setVisibility(View.GONE);
            rootView.findViewById(R.id.q4).setVisibility(View.GONE);
        }
        sharedPreferences = getActivity().getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE);

        // The request URL is app_url with the endpoint path appended directly, so the stored base
        // must end in a path separator.
        appUrl = sharedPreferences.getString("app_url", "null");
        apiKey = sharedPreferences.getString("api_key", "null");

        teamOneLayout = rootView.findViewById(R.id.fragment_constraintLayoutClickTeamOne);
        teamTwoLayout = rootView.findViewById(R.id.fragment_constraintLayoutClickTeamTwo);

        batsmanParentTeamOne = (LinearLayout) rootView.findViewById(R.id.fragment_score_card_batsman_parent_team_one);
        batsmanParentTeamTwo = (LinearLayout) rootView.findViewById(R.id.fragment_score_card_batsman_parent_team_two);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.fragment_score_card_nested_scrollview);
        noDataText = (TextView) rootView.findViewById(R.id.fragment_score_card_no_data);
        refreshLayout = rootView.findViewById(R.id.fragment_score_card__swipe_refresh);

        arrowTeamOne = rootView.findViewById(R.id.fragment_score_card_batsman_arrow_team_one);
        nameTeamOne = rootView.findViewById(R.id.fragment_score_card_batsman_s_name_team_one);
        scoreTeamOne = rootView.findViewById(R.id.fragment_score_batsman_card_score_team_one);

        arrowTeamTwo = rootView.findViewById(R.id.fragment_score_card_batsman_arrow_team_two);
        nameTeamTwo = rootView.findViewById(R.id.fragment_score_card_batsman_s_name_team_two);
        scoreTeamTwo = rootView.findViewById(R.id.fragment_score_batsman_card_score_team_two);

        batsmanRecyclerTeamOne = rootView.findViewById(R.id.fragment_score_card_recyclerview_batsman_team_one);
        batsmanRecyclerTeamTwo = rootView.findViewById(R.id.fragment_score_card_recyclerview_batsman_team_two);

        bowlerRecyclerTeamOne = rootView.findViewById(R.id.fragment_score_card_recyclerview_bowling_team_one);
        bowlerRecyclerTeamTwo = rootView.findViewById(R.id.fragment_score_card_recyclerview_bowling_team_two);

        extraTeamOne = rootView.findViewById(R.id.fragment_score_card_extra_batsman_team_one);
        totalTeamOne = rootView.findViewById(R.id.fragment_score_card_total_batsman_team_one);
        fallOfWicketsTeamOne = rootView.findViewById(R.id.fragment_score_card_bowling_fall_of_wickets_team_one);

        extraTeamTwo = rootView.findViewById(R.id.fragment_score_card_extra_batsman_team_two);
        totalTeamTwo = rootView.findViewById(R.id.fragment_score_card_total_batsman_team_two);
        fallOfWicketsTeamTwo = rootView.findViewById(R.id.fragment_score_card_bowling_fall_of_wickets_team_two);


        // One queue per view: it is created here and stopped in onDestroyView.
        requestQueue = Volley.newRequestQueue(getContext());
        batsmanListTeamOne = new ArrayList<>();
        batsmanListTeamTwo = new ArrayList<>();
        bowlerListTeamOne = new ArrayList<>();
        bowlerListTeamTwo = new ArrayList<>();

        batsmanAdapterTeamOne = new BattingAdapter(batsmanListTeamOne,getContext());
        batsmanAdapterTeamTwo = new BattingAdapter(batsmanListTeamTwo,getContext());
        bowlerAdapterTeamOne = new BowlingAdapter(bowlerListTeamOne,getContext());
        bowlerAdapterTeamTwo = new BowlingAdapter(bowlerListTeamTwo,getContext());

        // setHasFixedSize tells each recycler that adapter changes do not alter its own size.
        // Adapters are attached only in the response listener, so the recyclers have none until a
        // response reaches that point.
        batsmanRecyclerTeamOne.setLayoutManager(new LinearLayoutManager(getContext()));
        batsmanRecyclerTeamOne.setHasFixedSize(true);
        batsmanRecyclerTeamTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        batsmanRecyclerTeamTwo.setHasFixedSize(true);
        bowlerRecyclerTeamOne.setLayoutManager(new LinearLayoutManager(getContext()));
        bowlerRecyclerTeamOne.setHasFixedSize(true);
        bowlerRecyclerTeamTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        bowlerRecyclerTeamTwo.setHasFixedSize(true);

        // The first call runs with hasLoaded false, so the scroll view is hidden and only the
        // progress bar shows.
        loadScorecard(appUrl, apiKey);

        // A swipe repeats the load with the url and key read at view creation. A preference
        // changed since then is not picked up until the view is recreated.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadScorecard(appUrl, apiKey);
            }
        });

        return rootView;
    }

    /**
     * False until a response parses completely. After that, a reload keeps the old content visible
     * instead of showing the spinner.
     */
    public boolean hasLoaded = false;

    /**
     * Sets the loading state, then sends the request. All view updates happen later in the Volley
     * callbacks.
     */
    public void loadScorecard(String url, String key) {


        // Example: on a swipe after a good load, hasLoaded is true, so the scroll view stays and
        // the swipe indicator is the only progress shown. Before any good load, the spinner
        // replaces the content. Both branches hide an earlier failure message.
        if (hasLoaded) {
            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
        }


        // If the fragment is detached, no request is sent.
        if (getActivity() != null) {

            // requestUrl is the stored base plus this relative path. For example, a base ending in
            // "/api/" gives ".../api/cricket/score-details/scorecard.php".
            String endPoint = "cricket/score-details/scorecard.php";

            String requestUrl = url + endPoint;

            String postUrl = ApiConfig.scorecardId;

            JSONObject postData = new JSONObject();
            try {
                postData.put("api_key", key);
                // The body carries the key plus ApiConfig.scorecardId under "url". The endpoint URL
                // itself is built separately from the stored app_url.
                postData.put("url", postUrl);
            } catch (JSONException e) {
                // A failure here only prints the trace, and the request is still sent with
                // whatever fields were put.
                e.printStackTrace();
            }

            Response.Listener<JSONObject> responseListener = new ScorecardResponseListener(this) {
                @Override
                public void onResponse(JSONObject jsonObject) {

                    // Clearing when an answer arrives makes each response rebuild the rows from
                    // scratch, so neither a refresh nor a second answer appends to earlier rows.
                    batsmanListTeamOne.clear();
                    batsmanListTeamTwo.clear();
                    bowlerListTeamOne.clear();
                    bowlerListTeamTwo.clear();
                    batsmanAdapterTeamOne.notifyDataSetChanged();
                    batsmanAdapterTeamTwo.notifyDataSetChanged();
                    bowlerAdapterTeamOne.notifyDataSetChanged();
                    bowlerAdapterTeamTwo.notifyDataSetChanged();

                    try {
                        // Team One
                        String team_one_fn = jsonObject.getString("team_one_fn");
                        String team_one_sn = jsonObject.getString("team_one_sn");
                        // The two anchored replacements strip leading and trailing whitespace. For
                        // example, "  180/4 (20) " becomes "180/4 (20)".
                        String team_one_score = jsonObject.getString("team_one_score").replaceAll("^\\s+", "").replaceAll("\\s+$", "");
                        // An empty full name hides both the header and the batting block. The
                        // header text comes from the short name, not the full name.
                        if (team_one_fn.equals("") || team_one_fn.isEmpty()) {
                            teamOneLayout.setVisibility(View.GONE);
                            batsmanParentTeamOne.setVisibility(View.GONE);
                        } else {
                            teamOneLayout.setVisibility(View.VISIBLE);
                            batsmanParentTeamOne.setVisibility(View.VISIBLE);
                        }
                        nameTeamOne.setText(team_one_sn);
                        scoreTeamOne.setText(team_one_score);

                        // setOnClickListener replaces any earlier listener, so each response
                        // leaves one TeamOneToggleListener on the header. Inside this anonymous
                        // class, this is the response listener, not the fragment.
                        teamOneLayout.setOnClickListener(new TeamOneToggleListener(this));

                        JSONArray batsmanArrayTeamOne = jsonObject.getJSONArray("batting_t1");

                        // Every field is read with getString, so a missing key in any row throws
                        // to the outer catch, and rows added before it stay in the list.
                        for (int i = 0; i < batsmanArrayTeamOne.length(); i++) {

                            JSONObject jo = batsmanArrayTeamOne.getJSONObject(i);

                            String playerName = jo.getString("playerName");
                            String out = jo.getString("how_out");
                            String runs = jo.getString("r");
                            String balls = jo.getString("b");
                            String fours = jo.getString("4s");
                            String sixes = jo.getString("6s");
                            String strickRate = jo.getString("sr");

                            // Arguments go in the order runs, balls, how_out, name, sixes, fours,
                            // strickRate. They must match the BattingT1 constructor, not the order
                            // the fields were read.
                            batsmanListTeamOne.add(new BattingT1(runs, balls, out, playerName, sixes, fours, strickRate));

                        }
                        // An empty array still gives the recycler one placeholder row named Player
                        // with zeros. The no-data check further down uses array lengths, so
                        // placeholders never count as data.
                        if (batsmanArrayTeamOne.length() == 0) {
                            batsmanListTeamOne.add(new BattingT1("0", "0", "0", "Player", "0", "0", "0"));
                        }
                        // Setting the same adapter again on each response is what attaches it the
                        // first time.
                        batsmanRecyclerTeamOne.setAdapter(batsmanAdapterTeamOne);
                        batsmanAdapterTeamOne.notifyDataSetChanged();


                        JSONArray extraArrayTeamOne = jsonObject.getJSONArray("extra_t1");
                        // Any non-empty array enters here. With a single entry, getJSONObject(1)
                        // throws and the inner catch shows the not-available text, but parsing
                        // continues. The final check below hides that text again whenever any of
                        // the four arrays has rows.
                        if (extraArrayTeamOne.length() != 0) {
                            try {
                                JSONObject extraTxt_ = extraArrayTeamOne.getJSONObject(0);
                                JSONObject totalTxt_ = extraArrayTeamOne.getJSONObject(1);

                                String extraTxt = extraTxt_.getString("Extra");
                                String totalTxt = totalTxt_.getString("Total");

                                extraTeamOne.setText(extraTxt);
                                totalTeamOne.setText(totalTxt);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // This catch leaves the scroll view as it is, and parsing goes on
                                // to the bowling rows.
                                progressBar.setVisibility(View.GONE);
                                noDataText.setVisibility(View.VISIBLE);
                                noDataText.setText("This Match Scorecard List \n Not Available!");
                            }
                        }


                        JSONArray bowlingArrayTeamOne = jsonObject.getJSONArray("bowling_t1");

                        for (int i = 0; i < bowlingArrayTeamOne.length(); i++) {

                            JSONObject jo = bowlingArrayTeamOne.getJSONObject(i);

                            String playerName = jo.getString("playerName");
                            String Overs = jo.getString("o");
                            String Madines = jo.getString("m");
                            String Runs = jo.getString("r");
                            String Wickets = jo.getString("w");
                            String Economy = jo.getString("econ");
                            // Arguments go in the order runs, economy, name, wickets, Madines,
                            // overs, not the order they were read. Any change must follow the
                            // BowlingT1 constructor.
                            bowlerListTeamOne.add(new BowlingT1(Runs, Economy, playerName, Wickets, Madines, Overs));
                        }
                        if (bowlingArrayTeamOne.length() == 0) {
                            bowlerListTeamOne.add(new BowlingT1("0", "0", "Player", "0", "0", "0"));
                        }
                        bowlerRecyclerTeamOne.setAdapter(bowlerAdapterTeamOne);
                        bowlerAdapterTeamOne.notifyDataSetChanged();

                        // Html.fromHtml parses markup, and String.valueOf turns the result into
                        // plain text, so tags are dropped and no styling reaches the TextView.
                        fallOfWicketsTeamOne.setText(String.valueOf(Html.fromHtml(jsonObject.getString("Fall-of-wickets-1"))));


                        // Team Two
                        String team_two_fn = jsonObject.getString("team_two_fn");
                        String team_two_sn = jsonObject.getString("team_two_sn");
                        // This score is set as received, with no whitespace trimming.
                        String team_two_score = jsonObject.getString("team_two_score");
                        if (team_two_fn.equals("") || team_two_fn.isEmpty()) {
                            teamTwoLayout.setVisibility(View.GONE);
                            batsmanParentTeamTwo.setVisibility(View.GONE);
                        } else {
                            teamTwoLayout.setVisibility(View.VISIBLE);
                            batsmanParentTeamTwo.setVisibility(View.VISIBLE);
                        }
                        nameTeamTwo.setText(team_two_sn);
                        scoreTeamTwo.setText(team_two_score);

                        // The same replacement applies as for team one: one TeamTwoToggleListener
                        // per response, built around the response listener.
                        teamTwoLayout.setOnClickListener(new TeamTwoToggleListener(this));

                        JSONArray batsmanArrayTeamTwo = jsonObject.getJSONArray("batting_t2");

                        for (int i = 0; i < batsmanArrayTeamTwo.length(); i++) {

                            JSONObject jo = batsmanArrayTeamTwo.getJSONObject(i);

                            String playerName = jo.getString("playerName");
                            String out = jo.getString("how_out");
                            String runs = jo.getString("r");
                            String balls = jo.getString("b");
                            String fours = jo.getString("4s");
                            String sixes = jo.getString("6s");
                            String strickRate = jo.getString("sr");

                            batsmanListTeamTwo.add(new BattingT1(runs, balls, out, playerName, sixes, fours, strickRate));
                        }
                        if (batsmanArrayTeamTwo.length() == 0) {
                            batsmanListTeamTwo.add(new BattingT1("0", "0", "0", "Player", "0", "0", "0"));
                        }
                        batsmanRecyclerTeamTwo.setAdapter(batsmanAdapterTeamTwo);
                        batsmanAdapterTeamTwo.notifyDataSetChanged();


                        JSONArray extraArrayTeamTwo = jsonObject.getJSONArray("extra_t2");
                        // Both entries are needed: "Extra" at index 0 and "Total" at index 1.
                        // Fewer leave the previous texts in place.
                        if (extraArrayTeamTwo.length() > 1) {
                            JSONObject extraTxt_ = extraArrayTeamTwo.getJSONObject(0);
                            JSONObject totalTxt_ = extraArrayTeamTwo.getJSONObject(1);

                            String extraTxt = extraTxt_.getString("Extra");
                            String totalTxt = totalTxt_.getString("Total");

                            extraTeamTwo.setText(extraTxt);
                            totalTeamTwo.setText(totalTxt);
                        }


                        JSONArray bowlingArrayTeamTwo = jsonObject.getJSONArray("bowling_t2");
                        for (int i = 0; i < bowlingArrayTeamTwo.length(); i++) {

                            JSONObject jo = bowlingArrayTeamTwo.getJSONObject(i);

                            String playerName = jo.getString("playerName");
                            String Overs = jo.getString("o");
                            String Madines = jo.getString("m");
                            String Runs = jo.getString("r");
                            String Wickets = jo.getString("w");
                            String Economy = jo.getString("econ");

                            bowlerListTeamTwo.add(new BowlingT1(Runs, Economy, playerName, Wickets, Madines, Overs));
                        }
                        if (bowlingArrayTeamTwo.length() == 0) {
                            bowlerListTeamTwo.add(new BowlingT1("0", "0", "Player", "0", "0", "0"));
                        }
                        bowlerRecyclerTeamTwo.setAdapter(bowlerAdapterTeamTwo);
                        bowlerAdapterTeamTwo.notifyDataSetChanged();

                        // The two innings use differently styled keys, Fall-of-wickets-1 and
                        // fallofwktsTwo. Each must match the response exactly, or getString throws
                        // into the outer catch.
                        fallOfWicketsTeamTwo.setText(String.valueOf(Html.fromHtml(jsonObject.getString("fallofwktsTwo"))));


                        // Example: when all four arrays are empty, the scroll view is hidden and
                        // the message shown, even though each recycler holds a placeholder row. A
                        // single bowling row for team two is enough to show the scorecard instead.
                        if (batsmanArrayTeamOne.length() == 0 && batsmanArrayTeamTwo.length() == 0 && bowlingArrayTeamOne.length() == 0 && bowlingArrayTeamTwo.length() == 0) {

                            scrollView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                            noDataText.setText("This Match Scorecard List \n Not Available!");

                        } else {
                            noDataText.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }


                        // hasLoaded is set only on a fully parsed response; the catch below and the
                        // error listener stop the swipe indicator too.
                        hasLoaded = true;
                        refreshLayout.setRefreshing(false);

                    } catch (JSONException e) {
                        scorecardError = e;
                        e.printStackTrace();
                        refreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                        noDataText.setText("This Match Scorecard List \n Not Available!");
                    }
                }
            };


            // Volley calls this on network failures and HTTP error statuses. It leaves the scroll
            // view and the row lists untouched, so after a good load the old rows remain on screen
            // along with the message.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    refreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText("This Match Scorecard List \n Not Available!");
                }
            };
            // Volley sends postData as the JSON body and delivers both callbacks on the main
            // thread, which is why they touch views directly.
            Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, requestUrl, postData,responseListener, errorListener
            );
            requestQueue.add(request);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A queue is made for each view; its dispatcher threads live until stopped.
        requestQueue.stop();
    }

}
