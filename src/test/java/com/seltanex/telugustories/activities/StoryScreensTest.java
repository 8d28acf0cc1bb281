/*
 * Robolectric tests of the story list, story detail and favourites screens over the bundled story
 * database. Like the adapters, the tests pass the chosen category and story through the static
 * Status.NO_ID and Status.NO_TYPE, setting them before each activity is built, since a value left
 * by another test would otherwise pick the screen's content. Favourite changes are checked both on
 * screen and in the database through storedStatus.
 */
package com.seltanex.telugustories.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanex.telugustories.R;
import com.seltanex.telugustories.remedy.Remedy;
import com.seltanex.telugustories.remedy.StoryDatabase;
import com.seltanex.telugustories.status.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StoryScreensTest {

    /**
     * DetailActivity takes the story id from Status.NO_TYPE, so it is set before the activity is
     * built.
     */
    private static DetailActivity openStory(int id) {
        Status.NO_TYPE = id;
        return Robolectric.buildActivity(DetailActivity.class).setup().get();
    }

    private static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Idling the main looper runs work the click posted, so the asserts see its result.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /**
     * Reads the stored status from a new StoryDatabase rather than the screen; in these tests 2
     * goes with the filled icon and 1 with the blank one.
     */
    private static int storedStatus(Activity activity, int id) {
        return Remedy.fromCursor(new StoryDatabase(activity).getRemedyDetails(id)).getStatus();
    }

    private static int iconResource(Activity activity) {
        ImageView icon = (ImageView) activity.findViewById(R.id.image_favorite_icon);
        // Tells which drawable resource the icon was last set from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void categoryListIsTitledAndOpensTheTappedStory() {
        Status.NO_ID = 2;
        ListStoryActivity list = Robolectric.buildActivity(ListStoryActivity.class).setup().get();

        assertEquals("Animal Tales", list.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("The Clever Crow", "The Elephant and the Ant"), Rows.texts(list));
        assertEquals(View.GONE, list.findViewById(R.id.ll_banner).getVisibility());

        // The second row is The Elephant and the Ant, story id 5.
        Rows.tap(list, 1);
        assertEquals(5, Status.NO_TYPE);
        assertEquals(DetailActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // The up button in the action bar finishes the list.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void storyShowsTitleTextAndTogglesFavourite() {
        DetailActivity detail = openStory(4);
        assertEquals("The Clever Crow", text(detail, R.id.tv_title));
        assertTrue(text(detail, R.id.tv_story).startsWith("A crow found a pot"));
        assertEquals(R.drawable.ic_like_blank, iconResource(detail));

        // ll_first toggles the favourite: status 1 becomes 2, and a second click turns it back to
        // 1.
        click(detail, R.id.ll_first);
        assertEquals(2, storedStatus(detail, 4));
        assertEquals(R.drawable.ic_like, iconResource(detail));

        click(detail, R.id.ll_first);
        assertEquals(1, storedStatus(detail, 4));
        assertEquals(R.drawable.ic_like_blank, iconResource(detail));
    }

    @Test
    public void nextAndPreviousStepThroughStoriesAndStopAtTheFirst() {
        DetailActivity detail = openStory(1);

        click(detail, R.id.ll_next);
        assertEquals(2, Status.NO_TYPE);
        assertEquals("Two Mango Trees", text(detail, R.id.tv_title));

        click(detail, R.id.ll_previous);
        assertEquals("The Honest Potter", text(detail, R.id.tv_title));

        // At the first story, previous keeps id 1 and the same title rather than going below it.
        click(detail, R.id.ll_previous);
        assertEquals(1, Status.NO_TYPE);
        assertEquals("The Honest Potter", text(detail, R.id.tv_title));
    }

    @Test
    public void shareSendsStoreLinkNameAndText() {
        DetailActivity detail = openStory(6);

        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Expected text: the store link, a newline, the story name with a colon, a newline, then
        // the shown story text.
        assertEquals("https://play.google.com/store/apps/details?id=com.seltanex.telugustories\n"
                        + "The Lamp at the Well:\n" + text(detail, R.id.tv_story),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouritesListIsReadAgainOnResume() {
        ActivityController<BookmarkActivity> controller =
                Robolectric.buildActivity(BookmarkActivity.class).setup();
        BookmarkActivity bookmarks = controller.get();
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.tv_no_favorite).getVisibility());

        DetailActivity detail = openStory(7);
        click(detail, R.id.ll_first);
        // BookmarkActivity reads favourites again on resume, so pausing and resuming it picks up
        // the change made on the detail screen.
        controller.pause().resume();
        assertEquals(Collections.singletonList("The Festival Drum"), Rows.texts(bookmarks));
        assertEquals(View.GONE, bookmarks.findViewById(R.id.tv_no_favorite).getVisibility());

        click(detail, R.id.ll_first);
        controller.pause().resume();
        // Removing the last favourite empties the list and brings back the no-favourites text.
        assertEquals(Collections.emptyList(), Rows.texts(bookmarks));
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.tv_no_favorite).getVisibility());
    }
}
