/*
 * Robolectric tests of MainActivity over the bundled story database: its rows list the categories
 * in database order, a tap passes the category id through Status.NO_ID and starts
 * ListStoryActivity, and the favourites menu item starts BookmarkActivity.
 */
package com.seltanex.telugustories.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import com.seltanex.telugustories.R;
import com.seltanex.telugustories.status.Status;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsCategoriesAndOpensTheTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(Arrays.asList("Moral Stories", "Animal Tales", "Village Tales"), Rows.texts(main));

        // Position 1 is the second row, Animal Tales, whose id is 2.
        Rows.tap(main, 1);
        assertEquals(2, Status.NO_ID);
        assertEquals(ListStoryActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouritesItemOpensBookmarkActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        RoboMenu menu = new RoboMenu(main);
        // The menu is inflated into a RoboMenu by hand to check the item title, while
        // clickMenuItem drives onOptionsItemSelected.
        main.onCreateOptionsMenu(menu);
        assertEquals(main.getString(R.string.favorite), menu.findItem(R.id.action_favorite).getTitle());
        shadowOf(main).clickMenuItem(R.id.action_favorite);
        assertEquals(BookmarkActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
