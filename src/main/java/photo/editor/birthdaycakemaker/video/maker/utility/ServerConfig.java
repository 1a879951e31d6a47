package photo.editor.birthdaycakemaker.video.maker.utility;

/**
 * Settings the exit screen builds the app-list URL from:
 * "http://www." + domain + ".in/" + folder + "/" + subFolder + "/" + page.
 * The real server is not available; stubs/appserver/AppListServer stands in for it on 127.0.0.1
 * (stubs/appserver/hosts points this host there).
 */
public class ServerConfig {
    /**
     * The parts are joined with their own dots and slashes, so none should carry one.
     */
    public static String domain = "applist-standin";
    public static String folder = "apps";
    public static String subFolder = "exit";
    public static String page = "applist.php";
}
