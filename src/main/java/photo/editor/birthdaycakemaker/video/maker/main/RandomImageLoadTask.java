package photo.editor.birthdaycakemaker.video.maker.main;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

/**
 * Fetches the exit apps in the background and reports to exitHandler with message 1 or 99.
 */
class RandomImageLoadTask extends AsyncTask {
    final Activity_Exit activity;

    RandomImageLoadTask(Activity_Exit activity) {
        this.activity = activity;
    }

    // Copies the fetched apps into exitapps in random order, each index used once
    protected Void loadApps(Void... params) {
        int index;
        try {
            this.activity.fetchExitApps();
            // With no fetched apps, exitapps and usedIndices keep their old values but message 1
            // is still sent.
            if (this.activity.fetchedApps.size() > 0) {
                Random rand = new Random();
                this.activity.exitapps = new ArrayList(this.activity.fetchedApps.size());
                this.activity.usedIndices = new ArrayList(this.activity.fetchedApps.size());
                for (int i = 0; i < this.activity.fetchedApps.size(); i++) {
                    index = rand.nextInt(this.activity.fetchedApps.size());
                    // Redraws until an unused index comes up; the inner while only breaks and does
                    // nothing.
                    while (this.activity.usedIndices.contains(Integer.valueOf(index))) {
                        while (!this.activity.usedIndices.contains(Integer.valueOf(index))) {
                            break;
                        }
                        index = rand.nextInt(this.activity.fetchedApps.size());
                    }
                    // usedIndices records the drawn indices, so each fetched app appears once; with n
                    // apps, exitapps ends with n entries.
                    this.activity.usedIndices.add(Integer.valueOf(index));
                    this.activity.exitapps.add(this.activity.fetchedApps.get(index));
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
    protected Object doInBackground(Object[] params) {
        return loadApps();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((Void) result);
    }
}
