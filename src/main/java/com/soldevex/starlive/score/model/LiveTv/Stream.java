/*
 * Holds the listing data for one stream entry: an id, a match title, and a name and image string
 * for each of two teams. The constructor copies its six arguments into the public fields
 * unchanged, and each getter and setter reads or writes exactly one field.
 */
package com.soldevex.starlive.score.model.LiveTv;

public class Stream {

    public String streamId, match_title, team_one_name,team_one_image,team_two_name,team_two_image;

    /**
     * All six parameters are String, so a swapped pair such as a team name and its image compiles
     * and is stored in the wrong field.
     */
    public Stream(String streamId, String match_title, String team_one_name, String team_one_image, String team_two_name, String team_two_image){
        this.streamId = streamId;
        this.match_title = match_title;
        this.team_one_name = team_one_name;
        this.team_one_image = team_one_image;
        this.team_two_name = team_two_name;
        this.team_two_image = team_two_image;
    }


    /**
     * Exposes streamId under the name getId.
     */
    public String getId() {
        return streamId;
    }

    public void setId(String streamId) {
        this.streamId = streamId;
    }

    public String getMatch_title() {
        return match_title;
    }

    public void setMatch_title(String match_title) {
        this.match_title = match_title;
    }

    public String getTeam_one_image() {
        return team_one_image;
    }

    public void setTeam_one_image(String team_one_image) {
        this.team_one_image = team_one_image;
    }

    public String getTeam_one_name() {
        return team_one_name;
    }

    public void setTeam_one_name(String team_one_name) {
        this.team_one_name = team_one_name;
    }

    public String getTeam_two_image() {
        return team_two_image;
    }

    public void setTeam_two_image(String team_two_image) {
        this.team_two_image = team_two_image;
    }

    public String getTeam_two_name() {
        return team_two_name;
    }

    public void setTeam_two_name(String team_two_name) {
        this.team_two_name = team_two_name;
    }
}
