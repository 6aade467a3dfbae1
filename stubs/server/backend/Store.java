// Part of the backend stand-in (the real server can't be had): the in-memory tables, seeded from seed.json and the areas' seed_*.json.
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Named tables of rows (List of Map). Values compare by their text, so 7, 7L and "7" match. */
public final class Store {

    private static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<>();
    private static final Map<String, byte[]> FILES = new HashMap<>();

    /** The seed files: seed.json, then one per app area where that area has data. */
    private static final String[] SEEDS = {"seed", "seed_start", "seed_activities", "seed_daily", "seed_more",
            "seed_customers", "seed_orders", "seed_intro"};

    static {
        reset();
    }

    private Store() {
    }

    /** Back to the seed: every table as the seed files have it, no uploaded files. */
    public static synchronized void reset() {
        TABLES.clear();
        FILES.clear();
        for (String name : SEEDS) {
            InputStream in = Store.class.getResourceAsStream("/backend/" + name + ".json");
            if (in == null) continue;
            Map<String, Object> seed;
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = Api.GSON.fromJson(r, new TypeToken<Map<String, Object>>() { }.getType());
            } catch (Exception e) {
                throw new IllegalStateException("cannot read /backend/" + name + ".json", e);
            }
            for (Map.Entry<String, Object> e : seed.entrySet()) {
                if (!(e.getValue() instanceof List)) continue; // e.g. the "_about" note
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object row : (List<?>) e.getValue()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> m = (Map<String, Object>) ints(row);
                    rows.add(m);
                }
                TABLES.put(e.getKey(), rows);
            }
        }
    }

    /** Whole numbers of the seed become Integer (Gson reads them as Long). */
    private static Object ints(Object v) {
        if (v instanceof Long && (Long) v == ((Long) v).intValue()) return ((Long) v).intValue();
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put((String) e.getKey(), ints(e.getValue()));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(ints(o));
            return l;
        }
        return v;
    }

    private static List<Map<String, Object>> table(String table) {
        List<Map<String, Object>> rows = TABLES.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            TABLES.put(table, rows);
        }
        return rows;
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /** A copy of the table's row list (the rows themselves are the stored ones). */
    public static synchronized List<Map<String, Object>> all(String table) {
        return new ArrayList<>(table(table));
    }

    /** First row whose key has that value, or null. */
    public static synchronized Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(key), value)) return row;
        }
        return null;
    }

    /** Stores the row with a new integer id (one above the highest) and returns it. */
    public static synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        int max = 0;
        for (Map<String, Object> r : table(table)) {
            Object id = r.get("id");
            if (id instanceof Number) max = Math.max(max, ((Number) id).intValue());
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", max + 1);
        m.putAll(row);
        m.put("id", max + 1);
        table(table).add(m);
        return m;
    }

    /** Puts the changes into the row with that id; returns the row, or null when there is none. */
    public static synchronized Map<String, Object> update(String table, Object id, Map<String, Object> changes) {
        Map<String, Object> row = find(table, "id", id);
        if (row != null) row.putAll(changes);
        return row;
    }

    public static synchronized boolean delete(String table, Object id) {
        Map<String, Object> row = find(table, "id", id);
        return row != null && table(table).remove(row);
    }

    /** Page number counts from 1; past the end gives an empty list. */
    public static <T> List<T> page(List<T> list, int page, int pagesize) {
        int from = (Math.max(page, 1) - 1) * pagesize;
        if (pagesize <= 0 || from >= list.size()) return Collections.emptyList();
        return new ArrayList<>(list.subList(from, Math.min(from + pagesize, list.size())));
    }

    /** Keeps an uploaded file; returns the path it is served at (GET /files/...). */
    public static synchronized String putFile(String filename, byte[] bytes) {
        String path = "/files/" + (FILES.size() + 1) + "_" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
        FILES.put(path, bytes);
        return path;
    }

    /** An uploaded file, else one the seed ships (stubs/server/backend/files). */
    public static synchronized byte[] file(String path) {
        if (FILES.containsKey(path)) return FILES.get(path);
        try (InputStream in = Store.class.getResourceAsStream("/backend" + path)) {
            return in == null ? null : Req.readAll(in);
        } catch (IOException e) {
            return null;
        }
    }
}
