/*
 * Holds one bowler's line of a scorecard as six private strings: runsConceded, econ, playerName,
 * wickets, maidens and overs. The getters and setters are the only access, and four of them use
 * short names: getR for runsConceded, getM for maidens, getO for overs and getW for wickets.
 */
package com.soldevex.starlive.score.model.ScoreBoard;

public class BowlingT1 {

    private String runsConceded;
    /**
     * econ is stored as supplied and not derived from runsConceded and overs, so updating either
     * of those through a setter does not change it.
     */
    private String econ;
    private String playerName;
    private String wickets;
    private String maidens;
    private String overs;

    public BowlingT1(String runsConceded, String econ, String playerName, String wickets, String maidens, String overs) {
        this.runsConceded = runsConceded;
        this.econ = econ;
        this.playerName = playerName;
        this.wickets = wickets;
        this.maidens = maidens;
        this.overs = overs;
    }

    public String getEcon() {
        return econ;
    }

    public void setEcon(String econ) {
        this.econ = econ;
    }

    public String getM() {
        return maidens;
    }

    public void setM(String maidens) {
        this.maidens = maidens;
    }

    public String getO() {
        return overs;
    }

    public void setO(String overs) {
        this.overs = overs;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getR() {
        return runsConceded;
    }

    public void setR(String runsConceded) {
        this.runsConceded = runsConceded;
    }

    public String getW() {
        return wickets;
    }

    public void setW(String wickets) {
        this.wickets = wickets;
    }
}
