/*
 * Both fields are static and start as null, so a page that reads them before any pick gets null.
 */
package util;

/** The match the user picked on the scoreboard: the ids the live and scorecard pages post. */
public class ApiConfig {

    public static String matchId;

    public static String scorecardId;
}
