/*
 * Holds a single ball result string for RecentScoreAdapter to show and colour.
 */
package app.cricket.adapter;

public class RecentScoreItem {

    public String ballResult;

    public RecentScoreItem(String ballResult) {
        this.ballResult = ballResult;
    }
}
