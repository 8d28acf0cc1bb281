/*
 * Opens the bundled stories.db asset through SQLiteAssetHelper. It exposes queries over REMEDIES
 * and REMEDIE_TYPE whose raw cursors Remedy and RemedyType parse, plus one update of a remedy's
 * STATUS. Each method gets a readable or writable handle on demand, and most store it in the
 * shared database field. Cursors are returned open, so closing them is the caller's job.
 */
package com.seltanex.telugustories.remedy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class StoryDatabase extends SQLiteAssetHelper {

    private SQLiteDatabase database;

    public StoryDatabase(Context context) {
        super(context,
                "stories.db",
                null,
                1);
        // Makes the helper replace the installed database with the asset copy when the version
        // number rises, so STATUS values written by updateStatus would not survive such an
        // upgrade.
        setForcedUpgrade();
    }

    public int updateStatus(int remedyId, int status) {
        database = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("STATUS", status);
        // Returns the count of changed rows; 0 means no remedy has that ID.
        return database.update("REMEDIES", cv, "ID = ?", new String[]{String.valueOf(remedyId)});
    }

    public Cursor getRemediesByStatus() {
        database = getReadableDatabase();
        // Selects remedies whose STATUS equals 2; ID, NAME and IMAGE match what
        // Remedy.listFromCursor reads.
        Cursor cursor = database.query("REMEDIES",
                new String[]{"ID", "TYPE_ID", "NAME", "IMAGE"},
                "STATUS = ?",
                new String[]{String.valueOf(2)}, null, null, null);
        if(cursor != null)
            return cursor;
        else
            return null;
    }

    public Cursor getRemedyDetails(int id){
        database = getReadableDatabase();
        // These three columns are the ones Remedy.fromCursor reads, from the first row only.
        Cursor cursor = database.rawQuery("select NAME,DESCRIPTION, STATUS from REMEDIES where ID=?", new String[]{String.valueOf(id)});
        if(cursor != null)
            return cursor;
        else
            return null;

    }

    public Cursor getRemedyTypes() {
        String query = "SELECT  * FROM REMEDIE_TYPE";
        // Uses a local handle instead of the shared field.
        SQLiteDatabase db = this.getReadableDatabase();

        //  Cursor points to a location in your results
        Cursor c = db.rawQuery(query, null);
        return c;
    }

    public Cursor getRemedyType(int typeId) {
        database = getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from REMEDIE_TYPE where ID=?", new String[]{String.valueOf(typeId)});
        if (cursor != null)
            return cursor;
        else
            return null;
    }

    public Cursor getRemediesByType(int remedy_type_id) {
        Cursor cursor = null;
        database = getReadableDatabase();
        // STATUS is fetched as well, though Remedy.listFromCursor reads only ID, NAME and IMAGE.
        cursor = database.query("REMEDIES",
                new String[]{"ID", "NAME", "IMAGE", "STATUS"},
                "TYPE_ID = ?",
                new String[]{String.valueOf(remedy_type_id)}, null, null, null);
        if (cursor != null)
            return cursor;
        else
            return null;
    }
}
