/*
 * Holds one remedy row read from a SQLite cursor, in one of two shapes. The list shape keeps the
 * name and id. The detail shape keeps the name, description and status for a single remedy. Fields
 * not set by the chosen constructor keep Java defaults, null or 0.
 */
package com.seltanex.telugustories.remedy;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class Remedy {

    private String name;
    private int id;
    private String description;
    private int status;

    public Remedy(String name, int id, String image) {
        this.name = name;
        this.id = id;
    }

    public Remedy(String name, String description, int status) {
        this.name = name;
        this.description = description;
        this.status = status;
    }

    /**
     * Walks each row from the first to the last. It returns null, not an empty list, when the
     * cursor is null or has no rows, so callers must check for null. The cursor is not closed
     * here.
     */
    public static List<Remedy> listFromCursor(Cursor cursor) {
        List<Remedy> list = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {

            do{
                list.add(new Remedy(
                        cursor.getString(cursor.getColumnIndex("NAME")),
                        cursor.getInt(cursor.getColumnIndex("ID")),
                        cursor.getString(cursor.getColumnIndex("IMAGE"))
                ));
            } while(cursor.moveToNext());

            return list;
        } else {
            return  null;
        }
    }

    /**
     * Reads only the first row, which suits a lookup by ID. Any further rows are ignored, and a
     * null or empty cursor yields null.
     */
    public static Remedy fromCursor(Cursor cursor) {

        if (cursor != null && cursor.moveToFirst()) {
                return new Remedy(
                        cursor.getString(cursor.getColumnIndex("NAME")),
                        cursor.getString(cursor.getColumnIndex("DESCRIPTION")),
                        cursor.getInt(cursor.getColumnIndex("STATUS"))
                );
        } else {
            return  null;
        }
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
