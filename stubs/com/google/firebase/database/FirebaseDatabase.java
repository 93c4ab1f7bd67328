// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase.database).
// The data is an in-memory tree in the app's process: branches are maps sorted by key, leaves are
// the written values; a bean is stored as a map of its fields (nested beans too, nulls skipped).
// A value listener gets the snapshot of its path once when added and again after every write that
// changes that path, until it is removed; snapshots are delivered on the main thread's looper.
// push() keys grow with time and are unique.
// Stand-in only: reset() drops the tree and its listeners (for tests); the next getInstance() is empty.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static long lastPushTime;

    private final Map<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    static synchronized String nextPushKey() {
        lastPushTime = Math.max(System.currentTimeMillis() * 1000, lastPushTime + 1);
        return String.format("-%019d", lastPushTime);
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        registrations.add(new Registration(path, listener));
        deliver(path, listener, copy(read(path)));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.path.equals(path) && r.listener == listener) registrations.remove(i);
        }
    }

    synchronized void write(List<String> path, Object value) {
        Object node = toNode(value);
        List<Registration> affected = new ArrayList<>();
        List<Object> before = new ArrayList<>();
        for (Registration r : registrations) {
            if (startsWith(r.path, path) || startsWith(path, r.path)) {
                affected.add(r);
                before.add(copy(read(r.path)));
            }
        }
        if (path.isEmpty()) {
            root.clear();
            if (node instanceof Map) root.putAll((Map<String, Object>) node);
        } else {
            setAt(root, path, 0, node);
        }
        for (int i = 0; i < affected.size(); i++) {
            Registration r = affected.get(i);
            Object after = copy(read(r.path));
            if (!Objects.equals(before.get(i), after)) deliver(r.path, r.listener, after);
        }
    }

    private void deliver(List<String> path, final ValueEventListener listener, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static void setAt(Map<String, Object> parent, List<String> path, int i, Object node) {
        String key = path.get(i);
        if (i == path.size() - 1) {
            if (node == null) parent.remove(key);
            else parent.put(key, node);
            return;
        }
        Object child = parent.get(key);
        if (!(child instanceof Map)) {
            if (node == null) return;
            child = new TreeMap<String, Object>();
            parent.put(key, child);
        }
        Map<String, Object> childMap = (Map<String, Object>) child;
        setAt(childMap, path, i + 1, node);
        if (childMap.isEmpty()) parent.remove(key);
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    // Deep copy of a stored node, so a snapshot does not change with later writes.
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    // Turns a written value into a stored node: plain values stay, maps and beans become branches.
    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        Map<String, Object> out = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = toNode(e.getValue());
                if (child != null) out.put(String.valueOf(e.getKey()), child);
            }
        } else {
            for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    Object child;
                    try {
                        child = toNode(f.get(value));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    if (child != null) out.put(f.getName(), child);
                }
            }
        }
        return out.isEmpty() ? null : out;
    }

    private static class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
