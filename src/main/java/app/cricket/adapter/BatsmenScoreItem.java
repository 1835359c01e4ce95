/*
 * Holds one batsman's scorecard line as display-ready strings, which BatsmenScoreAdapter puts
 * straight into its text views without parsing.
 */
package app.cricket.adapter;

public class BatsmenScoreItem {

    public String batsmanName,runs,balls,fours,sixes,strikeRate;

    public BatsmenScoreItem(String batsmanName, String runs, String balls, String fours, String sixes, String strikeRate) {
        this.batsmanName = batsmanName;
        this.runs = runs;
        this.balls = balls;
        this.fours = fours;
        this.sixes = sixes;
        this.strikeRate = strikeRate;
    }
}
