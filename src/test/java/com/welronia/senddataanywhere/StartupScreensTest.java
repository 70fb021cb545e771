/*
 * Exercises the startup screens one at a time under Robolectric: the language picker, the
 * onboarding pager, the start screen, and the route from settings into the picker. Each test
 * builds an activity and clicks its views. It then checks the preferences written, the next
 * activity started, and whether the screen is finishing. Static flags on SpalshScreen and Start
 * are shared across tests, so reset clears checkback and restores the default locale before each
 * one.
 */
package com.welronia.senddataanywhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welronia.senddataanywhere.lang.MainActivityNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartupScreensTest {
    /**
     * The fields are built per test instance, so language reads the same preferences file, named
     * "language", that the picker writes.
     */
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences language = context.getSharedPreferences("language", Context.MODE_PRIVATE);

    @Before
    public void reset() {
        // checkback is static, and opening the picker from settings sets it to 1, so it is cleared
        // to keep each test independent of run order.
        SpalshScreen.checkback = 0;
        Locale.setDefault(Locale.US);
    }

    /**
     * Returns the class name of the next intent the activity started; if none was started,
     * getComponent is called on null and the calling test fails.
     */
    static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pickingALanguageStoresAndAppliesIt() {
        MainActivityNew picker = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        list.scrollToPosition(8);
        // Measuring and laying out after the scroll makes the list bind row 8, so
        // findViewHolderForAdapterPosition has a holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(8).itemView.performClick();
        picker.findViewById(R.id.done).performClick();

        // Row 8 is expected to be Indonesian: the short code and the display label are stored
        // under separate keys, and the first-run flag in MyAppPreferences is cleared.
        assertEquals("in", language.getString("language_code_snip", null));
        assertEquals("Indonesia(Indonesia)", language.getString("language_code", null));
        assertFalse(context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).getBoolean("isFirstTime", true));
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(picker.isFinishing());

        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The next screen's text is checked in Indonesian, which shows the chosen language was
        // applied to its resources.
        assertEquals("Pilih foto, video, musik, aplikasi, dan dokumen", info.findViewById(R.id.icon).getContentDescription());
    }

    @Test
    public void doneWithoutATapKeepsTheStoredCodeAndShowsItSelected() {
        language.edit().putString("language_code_snip", "de").commit();
        MainActivityNew picker = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Rows 0 and 5 are bound by setup alone; with "de" stored, row 5 shows the selected
        // background and row 0 the unselected one.
        ImageView german = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.select);
        ImageView english = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select);
        assertEquals(R.drawable.effect_selected_language_bg, shadowOf(german.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.effect_unselected_language_bg, shadowOf(english.getDrawable()).getCreatedFromResId());

        // Done with no tap keeps the stored code instead of overwriting it.
        picker.findViewById(R.id.done).performClick();
        assertEquals("de", language.getString("language_code_snip", null));
        assertEquals(InfoActivity.class.getName(), next(picker));
    }

    @Test
    public void aTapBeforeTheStoredRowIsBoundStaysTheOnlySelection() {
        language.edit().putString("language_code_snip", "ja").commit();
        MainActivityNew picker = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Row 0 is tapped while the stored row 9 ("ja") is not yet bound; binding row 9 afterwards
        // must not mark it as selected too.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.scrollToPosition(9);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ImageView japanese = list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.select);
        assertEquals(R.drawable.effect_unselected_language_bg, shadowOf(japanese.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void onboardingEndsInStart() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        androidx.viewpager2.widget.ViewPager2 pager = info.findViewById(R.id.infoPager);
        // The first three clicks move the pager from page 0 to page 3, one page each; the fourth
        // click, on the last page, starts Start and finishes the info screen.
        for (int page = 1; page < 4; page++) {
            info.findViewById(R.id.next).performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        info.findViewById(R.id.next).performClick();
        assertEquals(Start.class.getName(), next(info));
        assertTrue(info.isFinishing());
    }

    @Test
    public void startOpensTheHomeScreenWithTheAdRhythm() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        // With the online flag "1", each tap raises start_Flag, to 1 and then 2; after switching
        // to "0", the next tap is expected to bring it from 2 back to 1.
        SpalshScreen.start_FlagOnline = "1";
        Start.start_Flag = 0;
        for (int tap = 1; tap <= 2; tap++) {
            start.findViewById(R.id.start).performClick();
            assertEquals(MainActivity.class.getName(), next(start));
            assertEquals(tap, Start.start_Flag);
        }
        SpalshScreen.start_FlagOnline = "0";
        start.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), next(start));
        assertEquals(1, Start.start_Flag);

        start.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        // Share starts a chooser that wraps the real share intent in EXTRA_INTENT, so the text is
        // read from that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.welronia.senddataanywhere",
                share.getStringExtra(Intent.EXTRA_TEXT));
        start.findViewById(R.id.privacy).performClick();
        // The privacy button opens the privacy_link string resource as the started intent's data.
        assertEquals(context.getString(R.string.privacy_link), shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsLanguageAndBackEndInStart() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.language).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Opening the picker from settings sets checkback to 1; with that flag, the picker shows
        // its back button and returns to Start.
        assertEquals(1, SpalshScreen.checkback);

        MainActivityNew picker = Robolectric.buildActivity(MainActivityNew.class, intent).setup().get();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.back).getVisibility());
        picker.findViewById(R.id.back).performClick();
        // Idling the main looper lets work posted by the back click run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Start.class.getName(), next(picker));
        assertTrue(picker.isFinishing());

        // A second picker built from the same intent checks that done, like back, leads to Start
        // when entered from settings.
        picker = Robolectric.buildActivity(MainActivityNew.class, intent).setup().get();
        picker.findViewById(R.id.done).performClick();
        assertEquals(Start.class.getName(), next(picker));
    }
}
