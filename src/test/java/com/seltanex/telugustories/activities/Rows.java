/*
 * Test helpers for screens with an rcv_data list. list forces a measure and a 1000 by 5000 layout
 * so the RecyclerView creates its child rows under Robolectric; texts and tap index those
 * children, which match adapter positions only while all rows fit unscrolled.
 */
package com.seltanex.telugustories.activities;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.seltanex.telugustories.R;

import java.util.ArrayList;
import java.util.List;

/** Reads and taps the rows of a screen's rcv_data list. */
final class Rows {

    static RecyclerView list(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_data);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    static List<String> texts(Activity activity) {
        RecyclerView list = list(activity);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return texts;
    }

    static void tap(Activity activity, int position) {
        list(activity).getChildAt(position).performClick();
    }
}
