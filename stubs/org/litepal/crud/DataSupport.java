/*
 * Stand-in for LitePal's model base class (no registry here serves LitePal): findAll reads the
 * model's table (the class's name, a text column per String field) from Android's SQLite.
 */
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DataSupport {

    /** Every row of the model's table, created when missing, as new model objects. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<Field> fields = new ArrayList<>();
        StringBuilder columns = new StringBuilder("id integer primary key autoincrement");
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
                // Every field is stored as text here, whatever its Java type, unlike LitePal's
                // type-mapped columns.
                columns.append(", ").append(field.getName()).append(" text");
            }
        }
        String table = modelClass.getSimpleName();
        List<T> rows = new ArrayList<>();
        try (SQLiteDatabase db = LitePalApplication.getContext()
                .openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null)) {
            // The table is created on demand by findAll here; LitePal builds its tables from
            // litepal.xml instead.
            db.execSQL("create table if not exists " + table + " (" + columns + ")");
            try (Cursor cursor = db.rawQuery("select * from " + table, null)) {
                while (cursor.moveToNext()) {
                    T row = modelClass.getDeclaredConstructor().newInstance();
                    for (Field field : fields) {
                        field.set(row, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
                    }
                    rows.add(row);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
