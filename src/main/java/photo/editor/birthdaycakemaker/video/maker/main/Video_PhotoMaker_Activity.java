/*
 * Lists saved creations from the Name on Birthday Cake folder at the external storage root.
 * onCreate and refresh both clear the static creationPaths, scan the folder through loadImages,
 * toggle the empty-state layout and attach a new MyCreationAdapter in a one-column grid. Files of
 * 1024 bytes or less, and paths without a .jpg, .png or .jpeg substring, are left out. The kept
 * paths are shown in descending name order. isAppInstalled checks for a package through
 * PackageManager.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import photo.editor.birthdaycakemaker.video.maker.R;

public class Video_PhotoMaker_Activity extends AppCompatActivity {
    /**
     * Static, so it is shared across instances and outlives this activity; every scan clears it
     * first so paths are not listed twice.
     */
    public static ArrayList<String> creationPaths = new ArrayList<String>();
    RecyclerView recyclerView;
    ImageView backButton;
    MyCreationAdapter creationAdapter;
    private LinearLayout noImageLayout;
    View rootView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mycreation);

        getSupportActionBar().hide();


        loadBannerAd();
        noImageLayout = (LinearLayout) findViewById(R.id.noimage);
        backButton = (ImageView) findViewById(R.id.btn_back);

        creationPaths.clear();

        String root = Environment.getExternalStorageDirectory().getPath();

        File directory = new File(root + "/Name on Birthday Cake");
        loadImages(directory);
        if (creationPaths.size() == 0) {
            noImageLayout.setVisibility(View.VISIBLE);
        } else {
            noImageLayout.setVisibility(View.GONE);
        }
        recyclerView = (RecyclerView) findViewById(R.id.rv_mycreation);

// use this setting to improve performance if you know that changes
// in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // A GridLayoutManager with a span count of 1 lays the creations out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        creationAdapter = new MyCreationAdapter(Video_PhotoMaker_Activity.this, this, creationPaths);
        recyclerView.setAdapter(creationAdapter);


        backButton.setOnClickListener(new VideoBackListener(this));
    }

    /**
     * A missing or unreadable folder makes listFiles return null, which leaves the list empty so
     * the empty-state layout shows. The reverse loop order has no effect because the list is
     * sorted afterwards.
     */
    private void loadImages(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                String imagePath = files[i].toString();
                File imageFile = new File(imagePath);
                Log.d("" + imageFile.length(), "" + imageFile.length());
                // The size limit is inclusive: a 1024-byte file is skipped, while a 1025-byte file
                // is kept if its path matches.
                if (imageFile.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else {
                    // The substring test matches anywhere in the path, so a name like a.png.bak
                    // also passes.
                    if (imageFile.toString().contains(".jpg") || imageFile.toString().contains(".png") || imageFile.toString().contains(".jpeg")) {
                        creationPaths.add(imagePath);
                    }
                }
                System.out.println(imagePath);
            }
            // Sorting and then reversing gives descending string order, not numeric order:
            // img9.jpg comes before img10.jpg.
            Collections.sort(creationPaths);
            Collections.reverse(creationPaths);
        } else {
            System.out.println("Empty Folder");
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * leaves the result false.
     */
    static boolean isAppInstalled(Video_PhotoMaker_Activity activity, Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            // Ignore
        }
        return installed;
    }

    /**
     * Repeats onCreate's scan and replaces the adapter and layout manager; any exception is caught
     * and dropped, leaving the screen in whatever state it had reached.
     */
    public void refresh() {
        try {
            creationPaths.clear();

            String root = Environment.getExternalStorageDirectory().getPath();

            File directory = new File(root + "/Name on Birthday Cake");
            loadImages(directory);
            if (creationPaths.size() == 0) {
                noImageLayout.setVisibility(View.VISIBLE);
            } else {
                noImageLayout.setVisibility(View.GONE);
            }
            recyclerView = (RecyclerView) findViewById(R.id.rv_mycreation);

// use this setting to improve performance if you know that changes
// in content do not change the layout size of the RecyclerView
            recyclerView.setHasFixedSize(true);

            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

            creationAdapter = new MyCreationAdapter(this, this, creationPaths);
            recyclerView.setAdapter(creationAdapter);

        } catch (Exception e) {
            e.toString();
        }
    }

    private void loadBannerAd() {
        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
