/*
 * Holds one commentary line; the constructor takes score first, then overBall, then text.
 */
package app.cricket.adapter;

public class CommentaryItem {

    public String overBall,score,text;

    public CommentaryItem(String score, String overBall, String text) {
        this.score = score;
        this.overBall = overBall;
        this.text = text;
    }
}
