/*
 * Wraps a remedy type row as an id and a name taken from the cursor's current row.
 */
package com.seltanex.telugustories.remedy;

import android.database.Cursor;

public class RemedyType {

    private String name;
    private int id;

    public RemedyType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public RemedyType(String name) {
        this.name = name;
    }

    /**
     * Neither moves nor null-checks the cursor, so the caller must first place it on a row.
     */
    public static RemedyType fromCursor(Cursor cursor) {
        return new RemedyType(
            cursor.getInt(cursor.getColumnIndex("ID")),
            cursor.getString(cursor.getColumnIndex("REMEDIE_NAME"))
        );
    }

    /**
     * Leaves id at 0 for cursors that carry only the name.
     */
    public static RemedyType fromNameCursor(Cursor cursor) {
        return new RemedyType(
            cursor.getString(cursor.getColumnIndex("REMEDIE_NAME"))
        );
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
