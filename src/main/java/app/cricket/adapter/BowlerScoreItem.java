/*
 * Holds one bowler's figures as display strings, which LiveScoreBowlingAdapter shows unparsed,
 * with runs going to its runs-conceded column.
 */
package app.cricket.adapter;

public class BowlerScoreItem {

    public String bowlerName,overs,maidens,runs,wickets,economy;

    public BowlerScoreItem(String bowlerName, String overs, String maidens, String runs, String wickets, String economy) {
        this.bowlerName = bowlerName;
        this.overs = overs;
        this.maidens = maidens;
        this.runs = runs;
        this.wickets = wickets;
        this.economy = economy;
    }
}
