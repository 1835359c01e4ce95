/*
 * Holds one batter's line of a scorecard as seven private strings: runs, balls, howOut,
 * playerName, jsonMember6s, jsonMember4s and strikeRate. Each field has a getter and setter as its
 * only access, and several use short names: getR for runs, getB for balls and getSr for
 * strikeRate.
 */
package com.soldevex.starlive.score.model.ScoreBoard;

public class BattingT1 {
    private String runs;
    private String balls;
    private String howOut;
    private String playerName;
    private String jsonMember6s;
    private String jsonMember4s;
    private String strikeRate;

    /**
     * The constructor takes jsonMember6s before jsonMember4s; since all seven parameters are
     * String, swapping those two compiles but stores each count in the other's field.
     */
    public BattingT1(String runs, String balls, String howOut, String playerName, String jsonMember6s, String jsonMember4s, String strikeRate) {
        this.runs = runs;
        this.balls = balls;
        this.howOut = howOut;
        this.playerName = playerName;
        this.jsonMember6s = jsonMember6s;
        this.jsonMember4s = jsonMember4s;
        this.strikeRate = strikeRate;
    }

    public String getB() {
        return balls;
    }

    public void setB(String balls) {
        this.balls = balls;
    }

    public String getHowOut() {
        return howOut;
    }

    public void setHowOut(String howOut) {
        this.howOut = howOut;
    }

    public String getJsonMember4s() {
        return jsonMember4s;
    }

    public void setJsonMember4s(String jsonMember4s) {
        this.jsonMember4s = jsonMember4s;
    }

    public String getJsonMember6s() {
        return jsonMember6s;
    }

    public void setJsonMember6s(String jsonMember6s) {
        this.jsonMember6s = jsonMember6s;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getR() {
        return runs;
    }

    public void setR(String runs) {
        this.runs = runs;
    }

    /**
     * strikeRate is kept as given and is not worked out from runs and balls here, so changing
     * those through their setters leaves it as it was.
     */
    public String getSr() {
        return strikeRate;
    }

    public void setSr(String strikeRate) {
        this.strikeRate = strikeRate;
    }
}
