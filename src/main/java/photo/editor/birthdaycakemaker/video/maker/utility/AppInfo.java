package photo.editor.birthdaycakemaker.video.maker.utility;

import java.util.ArrayList;

/**
 * One app of the exit screen's list: its name, package name and icon URL as the app-list server
 * sends them.
 */
public class AppInfo {

    /**
     * The list last handed to saveAll.
     */
    private static ArrayList<AppInfo> savedApps = new ArrayList<AppInfo>();

    /**
     * Each field is null until its setter is called.
     */
    private String appName;
    private String packageName;
    private String iconUrl;

    /**
     * Keeps the fetched list.
     */
    public static void saveAll(ArrayList<AppInfo> apps) {
        // The list itself is kept, not a copy, so later changes to it show here; null is stored as
        // given.
        savedApps = apps;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
