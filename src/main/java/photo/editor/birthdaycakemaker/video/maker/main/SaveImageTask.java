/*
 * Writes the activity's previewBitmap to a timestamped file in a folder on external storage,
 * either as PNG or as JPEG over white. It records the outcome in the activity's savedImagePath,
 * imageCompressed and imageSaved fields. After writing, it asks the media scanner to index the
 * file, waits one second and dismisses the progress dialog it was given.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

class SaveImageTask implements Runnable {
    final Birthday_Creation_Activity activity;
    private final ProgressDialog progressDialog;
    /**
     * Chooses both the encoder and the file extension.
     */
    private final boolean usePng;

    SaveImageTask(Birthday_Creation_Activity activity, boolean usePngFormat,
            ProgressDialog progressDialog) {
        this.activity = activity;
        this.usePng = usePngFormat;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            File saveFileDir = new File(Environment.getExternalStorageDirectory().getPath(),
                    "/Name on Birthday Cake");
            // mkdirs runs only when the folder is missing; if both fail, the method logs and
            // dismisses the dialog.
            if (saveFileDir.exists() || saveFileDir.mkdirs()) {
                long currentTimeMs = System.currentTimeMillis();
                String fileExtension = this.usePng ? ".png" : ".jpg";
                // The name joins the folder, "Photo_", the current time in milliseconds and the
                // extension, for example a path ending in Photo_<ms>.png. savedImagePath is set
                // before the write, so it holds the path even if writing then fails.
                this.activity.savedImagePath = saveFileDir.getPath() + File.separator + "Photo_" + currentTimeMs + fileExtension;
                File imageFile = new File(this.activity.savedImagePath);
                try {
                    if (!imageFile.exists()) {
                        imageFile.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    if (this.usePng) {
                        // PNG is lossless and keeps alpha, so the quality value of 100 has no
                        // effect here.
                        this.activity.imageCompressed = this.activity.previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } else {
                        // JPEG has no alpha, so draw the image over a white background first
                        Bitmap bitmap = Bitmap
                                .createBitmap(this.activity.previewBitmap.getWidth(),
                                        this.activity.previewBitmap.getHeight(),
                                        this.activity.previewBitmap.getConfig());
                        // The copy has the preview's width, height and config, so the result
                        // matches the preview pixel for pixel.
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(this.activity.previewBitmap, 0.0f, 0.0f, null);
                        // compress returns false on failure; the result decides imageSaved below.
                        this.activity.imageCompressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        // Frees the temporary bitmap's pixels once it is encoded; the preview
                        // itself is left intact.
                        bitmap.recycle();
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // imageSaved copies the compress result, so it is true only when the encoder
                    // reported success.
                    this.activity.imageSaved = this.activity.imageCompressed;
                    // The scan broadcast makes the new file visible to gallery apps.
                    this.activity.sendBroadcast(
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(imageFile)));
                } catch (Exception e) {
                    // A write failure is logged and leaves imageSaved false; the pause and dismiss
                    // below still run.
                    e.printStackTrace();
                }
                // Keeps the progress dialog up for a second after the write, whether or not it
                // succeeded.
                Thread.sleep(1000);
                this.progressDialog.dismiss();
                return;
            }
            // Reached only when the folder can't be made.
            Log.d("", "Can't create directory to save image.");
            this.progressDialog.dismiss();
        } catch (Exception e2) {
        }
    }
}
