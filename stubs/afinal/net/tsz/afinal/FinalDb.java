// Stand-in for the afinal library (not served by any registry), written from its callers in this project.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Minimal reflective ORM: one table per model class, one column per declared
 * non-static, non-transient field (column name = field name). The key is the
 * field annotated {@link Id}, or else the field named "id".
 */
public class FinalDb {

    private static final Map<String, FinalDb> INSTANCES = new HashMap<String, FinalDb>();

    private final SQLiteDatabase db;
    private final boolean debug;
    private final Set<String> checkedTables = new HashSet<String>();

    private FinalDb(Context context, String dbName, boolean debug) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SQLiteOpenHelper helper = new SQLiteOpenHelper(app, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) { }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) { }
        };
        this.db = helper.getWritableDatabase();
        this.debug = debug;
    }

    public static synchronized FinalDb create(Context context, String dbName, boolean debug) {
        FinalDb instance = INSTANCES.get(dbName);
        if (instance == null) {
            instance = new FinalDb(context, dbName, debug);
            INSTANCES.put(dbName, instance);
        }
        return instance;
    }

    public void save(Object entity) {
        Class<?> clazz = entity.getClass();
        String table = ensureTable(clazz);
        Field key = keyField(clazz);
        ContentValues values = values(entity, key, false);
        log("INSERT INTO " + table + " " + values);
        long rowId = db.insertOrThrow(table, null, values);
        Class<?> t = key != null ? key.getType() : null;
        // After the insert the generated row id is written back into an int or long key field. The
        // afinal library's save does not do this and leaves the entity unchanged; its saveBindId
        // is the call that assigns the id.
        if (t == int.class || t == Integer.class) set(key, entity, Integer.valueOf((int) rowId));
        else if (t == long.class || t == Long.class) set(key, entity, Long.valueOf(rowId));
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return findAllByWhere(clazz, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        String table = ensureTable(clazz);
        log("SELECT * FROM " + table + (strWhere != null ? " WHERE " + strWhere : ""));
        List<T> result = new ArrayList<T>();
        Cursor c = db.query(table, null, strWhere, null, null, null, null);
        try {
            List<Field> fields = columns(clazz);
            while (c.moveToNext()) {
                T item = newInstance(clazz);
                for (Field f : fields) {
                    int idx = c.getColumnIndex(columnName(f));
                    if (idx >= 0 && !c.isNull(idx)) {
                        set(f, item, read(c, idx, f.getType()));
                    }
                }
                result.add(item);
            }
        } finally {
            c.close();
        }
        return result;
    }

    public void update(Object entity, String strWhere) {
        Class<?> clazz = entity.getClass();
        String table = ensureTable(clazz);
        ContentValues values = values(entity, keyField(clazz), true);
        if (values.size() == 0) return; // nothing to write; SQLiteDatabase.update rejects empty values
        log("UPDATE " + table + " SET " + values + " WHERE " + strWhere);
        db.update(table, values, strWhere, null);
    }

    public void deleteByWhere(Class<?> clazz, String strWhere) {
        String table = ensureTable(clazz);
        log("DELETE FROM " + table + (strWhere != null ? " WHERE " + strWhere : ""));
        db.delete(table, strWhere, null);
    }

    public void deleteAll(Class<?> clazz) {
        deleteByWhere(clazz, null);
    }

    // ---- helpers ----

    /** Column values of every field except the key; null fields are skipped when skipNulls. */
    private static ContentValues values(Object entity, Field key, boolean skipNulls) {
        ContentValues values = new ContentValues();
        for (Field f : columns(entity.getClass())) {
            Object value = get(f, entity);
            if (!f.equals(key) && !(skipNulls && value == null)) put(values, f.getName(), value);
        }
        return values;
    }

    private synchronized String ensureTable(Class<?> clazz) {
        String table = tableName(clazz);
        if (checkedTables.contains(table)) return table;
        Field key = keyField(clazz);
        List<String> defs = new ArrayList<String>();
        if (key != null) defs.add(columnName(key) + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(clazz)) {
            if (!f.equals(key)) defs.add(f.getName() + " " + sqlType(f.getType()));
        }
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (" + TextUtils.join(", ", defs) + ")";
        log(sql);
        db.execSQL(sql);
        checkedTables.add(table);
        return table;
    }

    private static String tableName(Class<?> clazz) {
        Table t = clazz.getAnnotation(Table.class);
        return t != null ? t.name() : clazz.getName().replace('.', '_').replace('$', '_');
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> list = new ArrayList<Field>();
        for (Field f : clazz.getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static Field keyField(Class<?> clazz) {
        Field byName = null;
        for (Field f : columns(clazz)) {
            if (f.isAnnotationPresent(Id.class)) return f;
            if (f.getName().equals("id")) byName = f;
        }
        return byName;
    }

    private static String columnName(Field f) {
        Id id = f.getAnnotation(Id.class);
        return id != null && id.column().length() > 0 ? id.column() : f.getName();
    }

    private static boolean isInteger(Class<?> t) {
        return t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class;
    }

    private static String sqlType(Class<?> t) {
        if (isInteger(t)) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return "TEXT";
    }

    private static void put(ContentValues values, String column, Object v) {
        if (v == null) values.putNull(column);
        else if (v instanceof Boolean) values.put(column, ((Boolean) v).booleanValue() ? 1 : 0);
        else if (isInteger(v.getClass())) values.put(column, Long.valueOf(((Number) v).longValue()));
        else if (v instanceof Float || v instanceof Double) values.put(column, Double.valueOf(((Number) v).doubleValue()));
        else values.put(column, v.toString());
    }

    private static Object read(Cursor c, int idx, Class<?> t) {
        if (t == int.class || t == Integer.class) return c.getInt(idx);
        if (t == long.class || t == Long.class) return c.getLong(idx);
        if (t == short.class || t == Short.class) return c.getShort(idx);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(idx);
        if (t == boolean.class || t == Boolean.class) return c.getInt(idx) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(idx);
        if (t == double.class || t == Double.class) return c.getDouble(idx);
        if (t == String.class) return c.getString(idx);
        return null; // other types are written as text but not read back
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot instantiate " + clazz.getName(), e);
        }
    }

    private static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Field f, Object target, Object value) {
        try {
            if (value != null) f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void log(String sql) {
        if (debug) System.out.println("FinalDb: " + sql);
    }
}
