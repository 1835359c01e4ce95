/*
 * Holds an id, link and title as strings; the fields are private, so the getters and setters are
 * the only way in, and getId and setId read and write pointId.
 */
package com.soldevex.starlive.score.model.Ptb;

public class Point {

    private String pointId,link,title;

    public Point(String pointId, String link, String title) {
        this.pointId = pointId;
        this.link = link;
        this.title = title;
    }

    public String getId() {
        return pointId;
    }

    public void setId(String pointId) {
        this.pointId = pointId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
