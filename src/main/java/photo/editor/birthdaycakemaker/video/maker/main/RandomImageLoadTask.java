package photo.editor.birthdaycakemaker.video.maker.main;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import photo.editor.birthdaycakemaker.video.maker.utility.AppInfo;

/**
 * Fetches the exit apps in the background and reports to exitHandler with message 1 or 99.
 */
class RandomImageLoadTask extends AsyncTask {
    final Activity_Exit activity;

    RandomImageLoadTask(Activity_Exit activity_Exit) {
        this.activity = activity_Exit;
    }

    // Copies the fetched apps into exitapps in random order, each index used once
    protected Void loadImages(Void... voidArr) {
        int j;
        try {
            this.activity.fetchExitApps();
            // With no fetched apps, exitapps and items keep their old values but message 1 is
            // still sent.
            if (this.activity.fetchedApps.size() > 0) {
                Random rand = new Random();
                this.activity.exitapps = new ArrayList(this.activity.fetchedApps.size());
                this.activity.items = new ArrayList(this.activity.fetchedApps.size());
                for (int i = 0; i < this.activity.fetchedApps.size(); i++) {
                    j = rand.nextInt(this.activity.fetchedApps.size());
                    // Redraws until an unused index comes up; the inner while only breaks and does
                    // nothing.
                    while (this.activity.items.contains(Integer.valueOf(j))) {
                        while (!this.activity.items.contains(Integer.valueOf(j))) {
                            break;
                        }
                        j = rand.nextInt(this.activity.fetchedApps.size());
                    }
                    // items records used indices, so each fetched app appears once; with n apps,
                    // exitapps ends with n entries.
                    this.activity.items.add(Integer.valueOf(j));
                    this.activity.exitapps.add((AppInfo) this.activity.fetchedApps.get(j));
                }
            }
            this.activity.exitHandler.sendMessage(this.activity.exitHandler.obtainMessage(1));
        } catch (Exception e) {
            // Any failure, including in the fetch, is reported as message 99 instead of crashing
            // the task.
            this.activity.exitHandler.sendMessage(this.activity.exitHandler.obtainMessage(99));
        }
        return null;
    }

    protected void handleResult(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return loadImages();
    }

    @Override
    protected void onPostExecute(Object obj) {
        handleResult((Void) obj);
    }
}
