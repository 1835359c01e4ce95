/*
 * Describes one stream source for a match: ids, title, type, resulation, URL, key, request headers
 * and a user agent, all stored as given. The constructor fills every field except headersList,
 * which stays null until setHeadersList is called. Headers can therefore be held twice, as the raw
 * JSONArray and as a list of Header objects; the two are independent, and setting one does not
 * change the other.
 */
package com.soldevex.starlive.score.model.LiveTv;

import java.util.ArrayList;

import org.json.JSONArray;

public class Source {

    public String sourceId, match_id, stream_title, stream_type, resulation, stream_url, stream_key;

    /**
     * Only the reference is stored, so this is the same JSONArray object the caller passed in, and
     * changes made through either reference are seen by both.
     */
    public JSONArray headersArray;
    public ArrayList<Header> headersList;
    public String user_agent;

    public Source(String sourceId, String match_id, String stream_title, String stream_type, String resulation, String stream_url, String stream_key, JSONArray headersArray, String user_agent) {
        this.sourceId = sourceId;
        this.match_id = match_id;
        this.stream_title = stream_title;
        this.stream_type = stream_type;
        this.resulation = resulation;
        this.stream_url = stream_url;
        this.stream_key = stream_key;
        this.headersArray = headersArray;
        this.user_agent = user_agent;
    }

    public JSONArray getHeadersArray() {
        return headersArray;
    }

    public void setHeadersArray(JSONArray headersArray) {
        this.headersArray = headersArray;
    }

    public ArrayList<Header> getHeadersList() {
        return headersList;
    }

    public void setHeadersList(ArrayList<Header> headersList) {
        this.headersList = headersList;
    }

    /**
     * Returns sourceId; this accessor pair is named getId and setId rather than after the field.
     */
    public String getId() {
        return sourceId;
    }

    public void setId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getResulation() {
        return resulation;
    }

    public void setResulation(String resulation) {
        this.resulation = resulation;
    }

    public String getStream_key() {
        return stream_key;
    }

    public void setStream_key(String stream_key) {
        this.stream_key = stream_key;
    }

    public String getStream_title() {
        return stream_title;
    }

    public void setStream_title(String stream_title) {
        this.stream_title = stream_title;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public String getStream_url() {
        return stream_url;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }
}
