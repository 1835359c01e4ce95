/*
 * Holds a group's id, name and URL as strings, set by the constructor and changeable through the
 * public fields or the setters; getId and setId read and write groupId.
 */
package com.soldevex.starlive.score.model.Ptb;

public class GroupList {

    public String groupId, name, url;

    public GroupList(String groupId, String name, String url) {
        this.groupId = groupId;
        this.name = name;
        this.url = url;

    }


    public String getId() {
        return groupId;
    }

    public void setId(String groupId) {
        this.groupId = groupId;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
