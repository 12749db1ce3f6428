/*
 * Keeps a table of order ids, each marked with the click value "true", in the SQLite database
 * opened through SQLDataBase, and reaches it through one shared instance. insertOrder is the entry
 * point: it first tries to update an existing row and inserts only when no row matched, so
 * repeated calls for the same id leave a single row. createTable and dropTable only run their SQL
 * on a database the caller supplies.
 */
package com.SelsaNor.Wala.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class APOrderDataBase {

    private static APOrderDataBase instance;
    private SQLDataBase dataBase;

    private APOrderDataBase(Context context) {
        dataBase = new SQLDataBase(context);
    }

    /**
     * Not synchronized; the context of the first call is the one handed to SQLDataBase, and
     * contexts passed later are ignored.
     */
    public static APOrderDataBase getInstance(Context context) {
        if (instance == null) {
            instance = new APOrderDataBase(context);
        }
        return instance;
    }

    private final String TABLE_NAME = "APOrder";
    private final String COLUMN_ID = "id"; // id
    private final String COLUMN_ORDER_ID = "orderId";
    private final String COLUMN_ORDER_CLICK = "click";

    /**
     * Schema: an autoincrement id plus orderId and click text columns; IF NOT EXISTS makes
     * repeated creation harmless.
     */
    private final String CREATE_TABLE_SQL =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " +
                    ",orderId text " +
                    " ," + COLUMN_ORDER_CLICK + " text " +
                    ")";

    private final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

    protected void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    protected void dropTable(SQLiteDatabase db) {
        db.execSQL(DROP_TABLE_SQL);
    }

    private void addOrderInfo(String orderId) {
        SQLiteDatabase db = dataBase.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_ORDER_ID, orderId);
        values.put(COLUMN_ORDER_CLICK, "true");
        db.insert(TABLE_NAME, null, values);
        db.close();
    }


    /**
     * Despite its name this writes: it sets click to "true" on rows with this orderId and returns
     * whether any row matched. For example, one existing row gives update 1 and true; no row gives
     * 0 and false.
     */
    public boolean getOrderClick(String orderId) {
        SQLiteDatabase db = dataBase.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_ORDER_ID, orderId);
        cv.put(COLUMN_ORDER_CLICK, "true");

        String whereClause = COLUMN_ORDER_ID + " = ? ";
        String[] whereArgs = {orderId};
        int update = db.update(TABLE_NAME, cv, whereClause, whereArgs);
        // The database is closed after each call, so every call reopens it through
        // getWritableDatabase.
        db.close();
        if (update != 0) return true;
        return false;

    }

    /**
     * Update-then-insert: an id already present is refreshed, not inserted again.
     */
    public void insertOrder(String orderId) {
        if (!getOrderClick(orderId))
            addOrderInfo(orderId);
    }

}
