/*
 * Holds one team's row of a points table as nine strings: rexId, teamName, mat, won, lost, tied,
 * noResults, pts and nnr. The constructor stores its nine arguments unchanged, and the public
 * fields can also be reached through the getters and setters.
 */
package com.soldevex.starlive.score.model.Ptb;

public class Point2 {

    /**
     * The counts stay as strings exactly as supplied, so sorting rows by pts needs parsing first;
     * a plain string comparison would put "10" before "9".
     */
    public String rexId, teamName, mat, won,lost,tied, noResults,pts,nnr;

    public Point2(String rexId, String teamName, String mat, String won, String lost, String tied, String noResults, String pts, String nnr) {
        this.rexId = rexId;
        this.teamName = teamName;
        this.mat = mat;
        this.won = won;
        this.lost = lost;
        this.tied = tied;
        this.noResults = noResults;
        this.pts = pts;
        this.nnr = nnr;
    }


    public String getLost() {
        return lost;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public String getMat() {
        return mat;
    }

    public void setMat(String mat) {
        this.mat = mat;
    }

    public String getNnr() {
        return nnr;
    }

    public void setNnr(String nnr) {
        this.nnr = nnr;
    }

    /**
     * getNr and setNr act on noResults, not on nnr, which has its own getNnr and setNnr.
     */
    public String getNr() {
        return noResults;
    }

    public void setNr(String noResults) {
        this.noResults = noResults;
    }

    public String getPts() {
        return pts;
    }

    public void setPts(String pts) {
        this.pts = pts;
    }


    public String getRexId() {
        return rexId;
    }

    public void setRexId(String rexId) {
        this.rexId = rexId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTied() {
        return tied;
    }

    public void setTied(String tied) {
        this.tied = tied;
    }

    public String getWon() {
        return won;
    }

    public void setWon(String won) {
        this.won = won;
    }
}
