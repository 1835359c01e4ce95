/*
 * Loads one match's live score from a server and fills the screen with it: team names, scores and
 * logos, batsmen, bowlers, recent balls, commentary, partnership and run rate. onCreateView first
 * checks connectivity and packet capture. Only when both checks pass does it read the server
 * address and key, wire four lists to their RecyclerViews and call loadScore. loadScore posts a
 * request through the shared Volley queue, and its listeners rebuild the lists and views when the
 * reply arrives. Swipe-to-refresh repeats the call through LiveScoreRefreshListener, and
 * onDestroyView stops the queue.
 */
package score.live;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.adapter.BatsmenScoreAdapter;
import app.cricket.adapter.BatsmenScoreItem;
import app.cricket.adapter.BowlerScoreItem;
import app.cricket.adapter.CommentaryItem;
import app.cricket.adapter.LiveScoreBowlingAdapter;
import app.cricket.adapter.CommentaryAdapter;
import app.cricket.adapter.RecentScoreAdapter;
import app.cricket.adapter.RecentScoreItem;

import com.bumptech.glide.Glide;
import com.soldevex.starlive.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import util.ApiConfig;
import util.NetworkUtil;
import util.PacketCapture;

import java.util.ArrayList;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class LiveScoreFragment extends Fragment {
    public TextView team1NameText, team1ScoreText;
    public TextView team2NameText, team2ScoreText;
    public TextView statusNoteText, seriesNameText, noLiveText;
    public TextView partnershipText, crrText;
    public TextView recentLabel, commentariesLabel;
    public RecyclerView batsmenRecycler, bowlersRecycler, recentRecycler, commentariesRecycler;
    /**
     * The four lists are owned here and handed to their adapters by reference; the response
     * listener clears and refills them in place, which is why notifying the same adapters is
     * enough to redraw.
     */
    public ArrayList<BatsmenScoreItem> batsmenList;
    public ArrayList<BowlerScoreItem> bowlersList;
    public ArrayList<RecentScoreItem> recentList;
    public ArrayList<CommentaryItem> commentaryList;
    public BatsmenScoreAdapter batsmenAdapter;
    public LiveScoreBowlingAdapter bowlersAdapter;
    public RecentScoreAdapter recentAdapter;
    public CommentaryAdapter commentaryAdapter;
    public ProgressBar progressBar;
    public LinearLayout liveStatusView;
    public View rootView;
    public ImageView image1, image2;
    public SharedPreferences prefs;
    /**
     * Read from prefs in onCreateView and reused by every refresh. appUrl is used as a plain
     * prefix of "cricket/...", so it must already end with the separator.
     */
    public String appUrl, apiKey;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Created only in onCreateView's setup branch; it stays null when a dialog is shown instead.
     */
    public RequestQueue requestQueue;

    public LiveScoreFragment() {
        new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_live_score_ipl, container, false);
        AdsPrefernce adsPrefernce = new AdsPrefernce(getActivity());

        // extrapara2 is compared as text: exactly "1" shows q1 to q4, and any other value hides
        // them. This runs before the network check, so it also applies when a dialog appears.
        if (adsPrefernce.extrapara2().equals("1")) {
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
        // The checks run in order, so with no network only the connection dialog appears, even if
        // capture is running. In either dialog case nothing below is set up and the view fields
        // stay null.
        if (!NetworkUtil.isNetworkConnected(requireContext())) {
            showErrorDialog("No Internet Connection!",
                    "You need to have Mobile Data or wifi to use this application!");
        } else if (PacketCapture.isRunning()) {
            showErrorDialog("Please!",
                    "Stop Packet Capturing!");
        }else {
            prefs = getActivity().getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE);
            // A missing key yields the literal text "null", not a Java null, so the concatenation
            // in loadScore never throws on it.
            appUrl = prefs.getString("app_url", "null");
            apiKey = prefs.getString("api_key", "null");

            liveStatusView = rootView.findViewById(R.id.liveStatusView);

            requestQueue = Volley.newRequestQueue(requireContext());
            team1NameText = rootView.findViewById(R.id.fragment_live_score_teamName1);
            team1ScoreText = rootView.findViewById(R.id.fragment_live_score_teamScore1);
            team2NameText = rootView.findViewById(R.id.fragment_live_score_teamName2);
            team2ScoreText = rootView.findViewById(R.id.fragment_live_score_teamScore2);
            statusNoteText = rootView.findViewById(R.id.fragment_live_score_status_note);
            image1 = rootView.findViewById(R.id.fragment_live_score_image1);
            image2 = rootView.findViewById(R.id.fragment_live_score_image2);
            batsmenRecycler = rootView.findViewById(R.id.fragment_live_score_batsmen_recyclerview);
            bowlersRecycler = rootView.findViewById(R.id.fragment_live_score_bowlering_recyclerview);
            recentRecycler = rootView.findViewById(R.id.fragment_live_score_recent_recyclerview);
            commentariesRecycler = rootView.findViewById(R.id.fragment_live_score_commentaries_recyclerview);
            partnershipText = rootView.findViewById(R.id.fragment_live_score_current_partnership);
            crrText = rootView.findViewById(R.id.fragment_live_score_crr);
            progressBar = rootView.findViewById(R.id.progressBar);
            NestedScrollView nestedScrollView = rootView.findViewById(R.id.fragment_live_score_main);

            seriesNameText = rootView.findViewById(R.id.fragment_live_score_series_name);
            noLiveText = rootView.findViewById(R.id.fragment_live_score_series_no_live);

            swipeRefresh = rootView.findViewById(R.id.fragment_live_score_refresh);

            recentLabel = rootView.findViewById(R.id.fragment_live_score_recent_text);
            commentariesLabel = rootView.findViewById(R.id.fragment_live_score_commentaries_text);

            Context context = requireContext();

            batsmenList = new ArrayList<>();
            bowlersList = new ArrayList<>();
            recentList = new ArrayList<>();
            commentaryList = new ArrayList<>();

            // Each adapter gets the same list object that loadScore fills later.
            batsmenAdapter = new BatsmenScoreAdapter(batsmenList, context);
            bowlersAdapter = new LiveScoreBowlingAdapter(bowlersList, context);
            recentAdapter = new RecentScoreAdapter(recentList, context);
            commentaryAdapter = new CommentaryAdapter(commentaryList, context);

            // setHasFixedSize tells each RecyclerView that its own size doesn't depend on adapter
            // content, so item changes don't force a relayout of the list itself.
            batsmenRecycler.setHasFixedSize(true);
            bowlersRecycler.setHasFixedSize(true);
            recentRecycler.setHasFixedSize(true);
            commentariesRecycler.setHasFixedSize(true);

            batsmenRecycler.setLayoutManager(new LinearLayoutManager(context));
            bowlersRecycler.setLayoutManager(new LinearLayoutManager(context));
            // Recent balls scroll sideways; the other three lists are vertical.
            recentRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            commentariesRecycler.setLayoutManager(new LinearLayoutManager(context));

            // "0" marks the first load, which shows the central progress bar. The refresh listener
            // is attached after this first request is queued, and only on this branch.
            loadScore(appUrl, apiKey, "0");
            swipeRefresh.setOnRefreshListener(new LiveScoreRefreshListener(this));
        }
        return rootView;
    }

    /**
     * Queues one POST and returns at once; all view updates happen later in the listeners, which
     * Volley calls on the main thread. refresh is compared only to "0": "0" shows progressBar, and
     * any other value hides it.
     */
    public void loadScore(String appUrl, String apiKey, String refresh){
        if(refresh.equals("0")){
            progressBar.setVisibility(View.VISIBLE);
        }else{
            progressBar.setVisibility(View.GONE);
        }

        String url = appUrl + "cricket/score-details/live.php";
        // The match to load comes from the static ApiConfig.matchId, sent as "url" alongside the
        // key, not from a parameter.
        String mainUrl = ApiConfig.matchId;
        JSONObject object = new JSONObject();
        try{
            object.put("api_key", apiKey);
            object.put("url", mainUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener responseListener = new Response.Listener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onResponse(Object obj) {
                // The raw Listener receives an Object; JsonObjectRequest delivers a JSONObject, so
                // the cast holds.
                JSONObject mainObject = (JSONObject) obj;
                try{
                    // The lists are emptied when an answer arrives, so two answers never add up,
                    // and each list shows nothing if parsing fails further down.
                    recentList.clear();
                    recentAdapter.notifyDataSetChanged();
                    batsmenList.clear();
                    batsmenAdapter.notifyDataSetChanged();
                    bowlersList.clear();
                    bowlersAdapter.notifyDataSetChanged();
                    commentaryList.clear();
                    commentaryAdapter.notifyDataSetChanged();
                    // Every getString, getJSONObject and getJSONArray here throws JSONException on
                    // a missing key. That jumps to the catch and skips all later steps, and the
                    // lists keep whatever was added before the failure.
                    JSONObject scorecard = mainObject.getJSONObject("scorecard");
                    String status = scorecard.getString("status");
                    String image1Url = scorecard.getString("image1");

                    // Team names and series are set before the getActivity() check, so they update even when
                    // everything below is skipped.
                    String team1Name = scorecard.getString("shortName1");

                    // fromHtml renders the score markup and String.valueOf keeps only the text, so
                    // tags and entities don't show.
                    String team1Score = String.valueOf(Html.fromHtml(scorecard.getString("teamScore1")));

                    String image2Url = scorecard.getString("image2");
                    String team2Name = scorecard.getString("shortName2");

                    String team2Score = String.valueOf(Html.fromHtml(scorecard.getString("teamScore2")));

                    String statusNote = scorecard.getString("status_note");
                    String seriesName = String.valueOf(Html.fromHtml(scorecard.getString("seriesName")));

                    team1NameText.setText(team1Name);
                    team2NameText.setText(team2Name);
                    seriesNameText.setText(seriesName);

                    // Nothing inside runs when getActivity() is null, including stopping the refresh
                    // indicator and hiding the progress bar.
                    if(getActivity() != null){
                        Glide.with(requireContext()).load(image1Url).placeholder(R.drawable.icon).into(image1);
                        Glide.with(requireContext()).load(image2Url).placeholder(R.drawable.icon).into(image2);

                        team1ScoreText.setText(team1Score);
                        team2ScoreText.setText(team2Score);
                        statusNoteText.setText(statusNote);
                        seriesNameText.setSelected(true);

                        // Only the exact text "Live" counts as live. Any other status hides the
                        // live view and puts the status itself into noLiveText. The result is
                        // decided again below, once the player arrays are known.
                        if(status.equals("Live")){
                            liveStatusView.setVisibility(View.VISIBLE);
                            noLiveText.setText("");
                        }else{
                            liveStatusView.setVisibility(View.GONE);
                            noLiveText.setText(status);
                        }

                        JSONArray battingArray = mainObject.getJSONArray("batting");
                        for(int j = 0; j < battingArray.length(); j++){
                            JSONObject batsmen = battingArray.getJSONObject(j);
                            batsmenList.add(new BatsmenScoreItem(
                                    batsmen.getString("batsmen"),
                                    batsmen.getString("r"),
                                    batsmen.getString("b"),
                                    batsmen.getString("4s"),
                                    batsmen.getString("6s"),
                                    batsmen.getString("sr")
                            ));
                        }

                        // An empty batting array still leaves one placeholder row, "Player" with
                        // every figure "0", so the list shows one row instead of none.
                        if(battingArray.length() == 0)
                            batsmenList.add(new BatsmenScoreItem("Player", "0", "0", "0", "0", "0"));

                        // The adapter is set on each response, not in onCreateView, and notified
                        // after its list is filled.
                        batsmenRecycler.setAdapter(batsmenAdapter);
                        batsmenAdapter.notifyDataSetChanged();

                        // The key is looked up exactly as written, "bowlerling"; if the reply
                        // lacks it, getJSONArray throws JSONException.
                        JSONArray bowlingArray = mainObject.getJSONArray("bowlerling");
                        for(int k = 0; k < bowlingArray.length(); k++){
                            JSONObject bowler = bowlingArray.getJSONObject(k);
                            bowlersList.add(new BowlerScoreItem(
                                    bowler.getString("bowlerName"),
                                    bowler.getString("o"),
                                    bowler.getString("m"),
                                    bowler.getString("r"),
                                    bowler.getString("w"),
                                    bowler.getString("econ")
                            ));
                        }

                        if(bowlingArray.length() == 0)
                            bowlersList.add(new BowlerScoreItem("Player", "0", "0", "0", "0", "0"));

                        bowlersRecycler.setAdapter(bowlersAdapter);
                        bowlersAdapter.notifyDataSetChanged();

                        // The test uses the array lengths, not the lists, because each list holds
                        // a placeholder row when its array is empty. With no batsmen and no
                        // bowlers, both the live view and the status text are hidden whatever the
                        // status. Otherwise "Live" shows the live view. Any other status shows
                        // noLiveText and makes it visible again, undoing a GONE left by an earlier
                        // empty reply. The "Live" branch leaves noLiveText's visibility as it was.
                        if(battingArray.length() == 0 && bowlingArray.length() == 0){
                            liveStatusView.setVisibility(View.GONE);
                            noLiveText.setVisibility(View.GONE);
                        }else if(status.equals("Live")){
                            liveStatusView.setVisibility(View.VISIBLE);
                            noLiveText.setText("");
                        }
                        else{
                            liveStatusView.setVisibility(View.GONE);
                            noLiveText.setText(status);
                            noLiveText.setVisibility(View.VISIBLE);
                        }

                        JSONObject basicInfo = mainObject.getJSONObject("basic_info");
                        String partnership = basicInfo.getString("current_partnership");
                        String crr = basicInfo.getString("crr");

                        // JSONObject.getString returns the text "null" for a JSON null, so both
                        // that and an empty string count as missing. The partnership is then
                        // cleared too, even when it has a value.
                        if(crr.equals("null") || crr.isEmpty()){
                            partnershipText.setText("");
                            crrText.setText("");
                        }
                        else{
                            partnershipText.setText(partnership);
                            crrText.setText(crr);
                        }

                        // Commentary and recent rows get no placeholder, so an empty array leaves
                        // the list empty and its label hidden below.
                        JSONArray commentaries = mainObject.getJSONArray("commentaries_info");
                        for(int j = 0; j < commentaries.length(); j++){
                            JSONObject commentary = commentaries.getJSONObject(j);
                            commentaryList.add(new CommentaryItem(
                                    commentary.getString("score"),
                                    commentary.getString("ovb"),
                                    commentary.getString("text")
                            ));
                        }

                        commentariesRecycler.setAdapter(commentaryAdapter);
                        commentaryAdapter.notifyDataSetChanged();

                        if(commentaryList.size() == 0){
                            commentariesLabel.setVisibility(View.GONE);
                        }else{
                            commentariesLabel.setVisibility(View.VISIBLE);
                        }

                        JSONArray recent = mainObject.getJSONArray("recent_info");
                        for(int k = 0; k < recent.length(); k++){
                            JSONObject recentRun = recent.getJSONObject(k);
                            // Each recent entry contributes one string, its "rcnt" field.
                            recentList.add(new RecentScoreItem(recentRun.getString("rcnt")));
                        }

                        recentRecycler.setAdapter(recentAdapter);
                        recentAdapter.notifyDataSetChanged();

                        if(recentList.size() == 0){
                            recentLabel.setVisibility(View.GONE);
                        }else{
                            recentLabel.setVisibility(View.VISIBLE);
                        }

                        // Stops the swipe spinner and makes the refresh layout visible again,
                        // since errorListener hides it.
                        swipeRefresh.setRefreshing(false);
                        swipeRefresh.setVisibility(View.VISIBLE);

                        // Hidden only here at the end of the success path; when something above
                        // throws, the catch block hides it instead.
                        progressBar.setVisibility(View.GONE);
                    }
                }
                catch (JSONException e) {
                    // On a parse failure the progress bar and the swipe indicator stop and the
                    // user is asked to try again.
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    // The same message is shown for network failures in errorListener.
                    Toast.makeText(requireContext(), "Please try again. Thank you.", Toast.LENGTH_LONG).show();
                }
            }
        };

        // Any network failure shows a toast, calls getActivity().onBackPressed() when it is non-null, and
        // hides the content area.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError networkError) {
                networkError.printStackTrace();
                Toast.makeText(requireContext(), "Please try again. Thank you.", Toast.LENGTH_LONG).show();
                if(getActivity() != null) {
                    // onBackPressed leaves this screen; swipeRefresh and progressBar are hidden
                    // afterwards in either case.
                    getActivity().onBackPressed();
                }
                swipeRefresh.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        };

        // The body is sent as JSON. A reply that doesn't parse as a JSON object goes to
        // errorListener as a parse error rather than to responseListener.
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, object, responseListener, errorListener);
        // The response arrives later through the listeners; the lists keep their rows until then.
        requestQueue.add(postRequest);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No queue is made when the view only shows the error dialog.
        if (requestQueue != null) {
            // stop halts the queue's dispatchers, so requests still waiting in it aren't sent
            // after the view is gone.
            requestQueue.stop();
        }
    }

    /**
     * The dialog can't be cancelled, so back or outside taps don't close it; OK is the only way
     * out and it calls getActivity().finish().
     */
    public final void showErrorDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton("OK", new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        builder.show();
    }

}
