/*
 * Robolectric tests drive MainActivity over a fake media store that setUp fills with nine rows of
 * photo, video, audio and file types, with set sizes and modification times, one of them without a
 * path. The tests let the main looper run and lay the lists out at 1080 by 1920 so their rows
 * exist. They then check selection toggling, tab and pager state, file filtering, permission
 * requests, the wifi and location gates, and the history screen. The static
 * PhotosActivity.listofimg carries selections across tabs.
 */
package com.welronia.senddataanywhere;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welronia.senddataanywhere.Fragment.PhotosActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Context context = RuntimeEnvironment.getApplication();
    File photo1, photo2;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestMediaStore.install();
        File dir = folder.getRoot();
        // The arguments after the type are size in bytes and modification time, as the history
        // test's labels and order show: beach.jpg is 2048 bytes, shown as 2 KB, and dated 100.
        photo1 = TestMediaStore.add(dir, "beach.jpg", "images", 2048, 100);
        photo2 = TestMediaStore.add(dir, "city.png", "images", 10, 300);
        TestMediaStore.add(dir, "clip.mp4", "video", 3000, 200);
        TestMediaStore.add(dir, "song.mp3", "audio", 5000, 50);
        TestMediaStore.add(dir, "game.apk", "file", 1500000, 400);
        TestMediaStore.add(dir, "notes.apk.txt", "file", 30, 20);
        TestMediaStore.add(dir, "report.pdf", "file", 700, 10);
        TestMediaStore.add(dir, "slides.ppt", "file", 70, 5);
        // A row with no _data path; none of the checked pages or the history lists lost.apk.
        ContentValues noPath = new ContentValues();
        noPath.put("_display_name", "lost.apk");
        noPath.put("media_type", "file");
        TestMediaStore.db.insert("files", null, noPath);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir(dir.getAbsolutePath());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    RecyclerView page(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(id);
        // texts needs a view holder for each position, so every row must fit in these 1920 pixels
        // or findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void photoCheckIconTogglesTheSelection() {
        RecyclerView photos = page(R.id.recycle);
        // Only the jpg and png rows are images; position 1 is beach.jpg because city.png, dated
        // 300, sorts ahead of it.
        assertEquals(2, photos.getAdapter().getItemCount());
        ImageView check = photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgcheck);
        check.performClick();
        assertEquals(List.of(photo1.getAbsolutePath()), PhotosActivity.listofimg);
        photos = page(R.id.recycle);
        check = photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgcheck);
        assertEquals(R.drawable.cheked, shadowOf(check.getDrawable()).getCreatedFromResId());

        check.performClick();
        assertTrue(PhotosActivity.listofimg.isEmpty());
        check = page(R.id.recycle).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgcheck);
        assertEquals(R.drawable.uncheked, shadowOf(check.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRebuiltPageShowsItsSelectionAndListsEachFileOnce() {
        int[] tabs = {R.id.photo, R.id.video, R.id.audio, R.id.apk, R.id.document};
        int[] lists = {R.id.recycle, R.id.videorecycele, R.id.recycleaudio, R.id.apkrecycle, R.id.contactrecycle};
        // Each pass selects the first row, moves far enough away for the page to be destroyed,
        // comes back and deselects the row, ending with an empty static list so the next pass can
        // expect exactly one entry.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            RecyclerView list = page(lists[i]);
            int rows = list.getAdapter().getItemCount();
            tap(list);
            assertEquals(1, PhotosActivity.listofimg.size());
            // Two pages away the page's view is dropped, and coming back rebuilds it.
            main.findViewById(tabs[i < 2 ? 4 : 0]).performClick();
            page(lists[i < 2 ? 4 : 0]);
            main.findViewById(tabs[i]).performClick();
            list = page(lists[i]);
            // The rebuilt page must list the same number of rows, not the files again on top of
            // the old ones.
            assertEquals(rows, list.getAdapter().getItemCount());
            ImageView check = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgcheck);
            assertEquals(R.drawable.cheked, shadowOf(check.getDrawable()).getCreatedFromResId());
            tap(list);
            assertTrue(PhotosActivity.listofimg.isEmpty());
        }
    }

    static void tap(RecyclerView list) {
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Some rows take the tap on their check icon and others on the whole row, so whichever has
        // a listener gets clicked.
        View check = row.findViewById(R.id.imgcheck);
        (check.hasOnClickListeners() ? check : row).performClick();
    }

    @Test
    public void permissionsAreAskedOneRequestAtATimeThenAllFilesAccess() {
        // The shared activity was built with everything granted, so it requested nothing, started
        // nothing and showed no toast.
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());

        String[] runtime = {Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        // Denying the runtime permissions and setting the all-files app-op to errored makes the
        // next activity start with nothing granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(runtime);
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All three runtime permissions go in one request, which Robolectric records as a started
        // REQUEST_PERMISSIONS activity; the all-files settings screen is not opened alongside it.
        assertArrayEquals(runtime, shadowOf(first).getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(first).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(first).getNextStartedActivityForResult());
        assertNull(ShadowToast.getLatestToast());
        // An empty grant array, as a cancelled request returns, produces no toast.
        first.onRequestPermissionsResult(665, runtime, new int[0]);
        assertNull(ShadowToast.getLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(runtime);
        // new int[3] is three zeros, which is PERMISSION_GRANTED, so this counts as all granted
        // and leads to the toast and then the all-files access screen.
        first.onRequestPermissionsResult(665, runtime, new int[3]);
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult settings = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        assertEquals(MainActivity.STORAGE_PERMISSION, settings.requestCode);

        ShadowToast.reset();
        // With the runtime permissions now held but the app-op still erroring, a fresh activity
        // goes straight to the all-files screen without a runtime request or toast.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(next).getLastRequestedPermission());
        assertEquals(MainActivity.STORAGE_PERMISSION, shadowOf(next).getNextStartedActivityForResult().requestCode);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void tabButtonsMoveThePagerAndPressTheirTab() {
        assertFalse(main.isFinishing());
        ViewPager pager = main.findViewById(R.id.viewpager);
        int[] tabs = {R.id.photo, R.id.video, R.id.audio, R.id.apk, R.id.document};
        int[] pressed = {R.drawable.photo_press, R.drawable.video_press, R.drawable.audio_press, R.drawable.apk_press, R.drawable.doc_press};
        // Walking from the last tab down means every click moves the pager off its current page,
        // starting from page 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < tabs.length; j++) {
                int background = shadowOf(main.findViewById(tabs[j]).getBackground()).getCreatedFromResId();
                // This requires that exactly the clicked tab shows its pressed drawable and every
                // other tab shows something else.
                assertEquals(i == j, background == pressed[j]);
            }
        }
    }

    @Test
    public void appsAndDocumentsTabsListOnlyTheirFiles() {
        main.findViewById(R.id.apk).performClick();
        // The apk list excludes notes.apk.txt and the pathless lost.apk; the documents list holds
        // the txt and pdf rows but not slides.ppt.
        assertEquals(List.of("game.apk"), texts(page(R.id.apkrecycle), R.id.name));
        main.findViewById(R.id.document).performClick();
        assertEquals(List.of("notes.apk.txt", "report.pdf"), texts(page(R.id.contactrecycle), R.id.name));
    }

    @Test
    public void sendAndReceiveNeedWifiAndLocation() {
        WifiManager wifi = context.getSystemService(WifiManager.class);
        LocationManager location = context.getSystemService(LocationManager.class);
        int[] buttons = {R.id.btnSender, R.id.btnReceiver};
        Class<?>[] screens = {SendFileActivity.class, ReceiveFileActivity.class};
        // For each button the checks come in order: wifi off gives the wifi toast, wifi on with
        // location off gives the location toast, and the next screen starts only with both on.
        for (int i = 0; i < 2; i++) {
            wifi.setWifiEnabled(false);
            main.findViewById(buttons[i]).performClick();
            assertEquals("Please turn on wifi", ShadowToast.getTextOfLatestToast());
            wifi.setWifiEnabled(true);
            shadowOf(location).setLocationEnabled(false);
            main.findViewById(buttons[i]).performClick();
            assertEquals("Turn on your location", ShadowToast.getTextOfLatestToast());
            shadowOf(location).setLocationEnabled(true);
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void historyListsRecentFilesNewestFirstWithSizes() {
        // Under flag "0", main_Flag does not grow across taps; after each of the two taps it reads
        // 1.
        SpalshScreen.main_FlagOnline = "0";
        for (int tap = 0; tap < 2; tap++) {
            main.findViewById(R.id.history).performClick();
            assertEquals(Listofdata.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(1, MainActivity.main_Flag);
        }
        ContentValues big = new ContentValues();
        big.put("_data", "/sdcard/Movies/long.mkv");
        // 3L << 30 is 3,221,225,472 bytes, exactly 3 GB in 1024-based units; dated 1000, this row
        // sorts first.
        big.put("_size", 3L << 30);
        big.put("date_modified", 1000);
        TestMediaStore.db.insert("files", null, big);
        Listofdata history = Robolectric.buildActivity(Listofdata.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = history.findViewById(R.id.recyclerecent);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(List.of("long.mkv", "game.apk", "city.png", "clip.mp4", "beach.jpg", "song.mp3", "notes.apk.txt", "report.pdf", "slides.ppt"),
                texts(list, R.id.name));
        // Sizes use 1024-based units with at most two decimals and trailing zeros dropped: 3000 B
        // is 2.93 KB, 1500000 B is 1.43 MB, 2048 B is 2 KB, and anything under 1024 stays in
        // bytes.
        assertEquals(List.of("3 GB", "1.43 MB", "10 B", "2.93 KB", "2 KB", "4.88 KB", "30 B", "700 B", "70 B"), texts(list, R.id.number));
    }
}
