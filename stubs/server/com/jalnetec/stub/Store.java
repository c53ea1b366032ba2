/*
 * The memory of the marketplace server stand-in: named tables of rows (each row a map from the JSON
 * keys the app reads to values), seeded from seed.json, the files it serves, and its log.
 */
package com.jalnetec.stub;

import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Store {
    public static final File SEED = new File("stubs/server/seed.json");

    private final ArtServer server;
    private Map<String, List<Map<String, Object>>> tables;
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId;
    /** Not reset: a URL once served never names other bytes (the app's image cache outlives a reset). */
    private int nextFile = 1;
    public final List<String> log = new ArrayList<>();

    Store(ArtServer server) {
        this.server = server;
        reset();
    }

    /** Forgets every change and goes back to the seed. */
    public synchronized void reset() {
        try {
            // Seeded URLs name the server as {host}, since its port is known only once it runs.
            String json = new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8)
                    .replace("{host}", server.url());
            tables = ArtServer.GSON.fromJson(json,
                    new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException("seed " + SEED.getAbsolutePath(), e);
        }
        files.clear();
        log.clear();
        nextId = 1000;
    }

    /** The rows of a table; a table that is not in the seed starts empty. */
    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose key holds the value, or null. */
    public Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) return row;
        }
        return null;
    }

    /** The first row whose key holds the value; refuses with msg when there is none. */
    public Map<String, Object> need(String table, String key, Object value, String msg) {
        Map<String, Object> row = find(table, key, value);
        if (row == null) throw new ArtServer.Fail(msg);
        return row;
    }

    /** Every row whose key holds the value. */
    public List<Map<String, Object>> all(String table, String key, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) rows.add(row);
        }
        return rows;
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    /** The rows of page (1-based) when pages hold size rows; past the end, an empty list. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A copy of the row with only the given keys, in that order. */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String key : keys) copy.put(key, row.get(key) == null ? "" : row.get(key));
        return copy;
    }

    /** Keeps bytes under a new name and answers the URL the server serves them at. */
    public String keepFile(String extension, byte[] bytes) {
        String name = "upload" + nextFile++ + "." + extension;
        files.put(name, bytes);
        return server.url() + "files/" + name;
    }

    /**
     * A served file: a kept one, a page of the pages table, or a placeholder. Names such as "c8a2c8.png" that were never kept are placeholder images: one
     * solid square in the colour the name gives.
     */
    byte[] file(String name) {
        byte[] bytes = files.get(name);
        Map<String, Object> page = find("pages", "name", name);
        if (page != null) bytes = String.valueOf(page.get("html")).getBytes(StandardCharsets.UTF_8);
        if (bytes == null && name.matches("[0-9a-fA-F]{6}\\.png")) {
            bytes = square(new Color(Integer.parseInt(name.substring(0, 6), 16)));
        }
        return bytes;
    }

    private static byte[] square(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
