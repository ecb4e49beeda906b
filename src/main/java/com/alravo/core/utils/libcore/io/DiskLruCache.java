package com.alravo.core.utils.libcore.io;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded cache of files in one directory, one value per key, least recently used first
 * out. A journal records each committed, read and removed key, so the entries and their order
 * survive a restart; a journal written under another app version is discarded with its entries.
 */
public final class DiskLruCache {
    static final String JOURNAL_FILE = "journal";
    static final String MAGIC = "alravo.DiskLruCache";

    private final File directory;
    private final File journalFile;
    private final int appVersion;
    private final long maxSize;
    private long size;
    private final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    private final Map<String, DiskLruCacheEditor> editing = new LinkedHashMap<>();
    /** Null once the cache is closed. */
    public Writer journalWriter;
    public DiskLruCacheListener listener;

    private DiskLruCache(File directory, int appVersion, long maxSize) {
        this.directory = directory;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.appVersion = appVersion;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        DiskLruCache cache = new DiskLruCache(directory, appVersion, maxSize);
        directory.mkdirs();
        if (!cache.journalFile.exists() || !cache.readJournal()) {
            cache.deleteContents();
            cache.entries.clear();
            cache.size = 0;
        }
        cache.rewriteJournal();
        cache.trimToSize();
        return cache;
    }

    private boolean readJournal() throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(journalFile))) {
            if (!MAGIC.equals(reader.readLine()) || !String.valueOf(appVersion).equals(reader.readLine())) {
                return false;
            }
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(" ");
                if (parts.length == 3 && parts[0].equals("CLEAN")) {
                    entries.put(parts[1], Long.parseLong(parts[2]));
                } else if (parts.length == 2 && parts[0].equals("REMOVE")) {
                    entries.remove(parts[1]);
                } else if (parts.length == 2 && parts[0].equals("READ")) {
                    entries.get(parts[1]);
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        size = 0;
        for (Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Long> entry = it.next();
            if (fileOf(entry.getKey()).length() != entry.getValue()) {
                fileOf(entry.getKey()).delete();
                it.remove();
            } else {
                size += entry.getValue();
            }
        }
        return true;
    }

    private void rewriteJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        File tmp = new File(directory, JOURNAL_FILE + ".tmp");
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8))) {
            writer.write(MAGIC + "\n" + appVersion + "\n");
            for (Map.Entry<String, Long> entry : entries.entrySet()) {
                writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        }
        if (!tmp.renameTo(journalFile)) {
            throw new IOException("cannot write " + journalFile);
        }
        journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFile, true), StandardCharsets.UTF_8));
    }

    private void deleteContents() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File fileOf(String key) {
        return new File(directory, key);
    }

    private void checkNotClosed() {
        if (journalWriter == null) {
            throw new IllegalStateException("cache is closed");
        }
    }

    public synchronized DiskLruCacheSnapshot get(String key) throws IOException {
        checkNotClosed();
        if (entries.get(key) == null) {
            return null;
        }
        InputStream in;
        try {
            in = new FileInputStream(fileOf(key));
        } catch (FileNotFoundException e) {
            return null;
        }
        journalWriter.write("READ " + key + "\n");
        return new DiskLruCacheSnapshot(key, new InputStream[]{in});
    }

    /** An editor for the key, or null while another edit of it is in progress. */
    public synchronized DiskLruCacheEditor edit(String key) throws IOException {
        checkNotClosed();
        if (editing.containsKey(key)) {
            return null;
        }
        DiskLruCacheEditor editor = new DiskLruCacheEditor(this, key, new File(directory, key + ".tmp"));
        editing.put(key, editor);
        return editor;
    }

    synchronized void completeEdit(DiskLruCacheEditor editor) throws IOException {
        editing.remove(editor.key);
        if (!editor.dirtyFile.exists()) {
            editor.dirtyFile.delete();
            return;
        }
        checkNotClosed();
        File clean = fileOf(editor.key);
        Long old = entries.remove(editor.key);
        if (old != null) {
            size -= old;
        }
        clean.delete();
        if (!editor.dirtyFile.renameTo(clean)) {
            throw new IOException("cannot commit " + editor.key);
        }
        long length = clean.length();
        entries.put(editor.key, length);
        size += length;
        journalWriter.write("CLEAN " + editor.key + " " + length + "\n");
        trimToSize();
        journalWriter.flush();
    }

    private void trimToSize() throws IOException {
        while (size > maxSize && !entries.isEmpty()) {
            String eldest = entries.keySet().iterator().next();
            remove(eldest);
            DiskLruCacheListener l = listener;
            if (l != null) {
                l.onEntryRemoved(eldest);
            }
        }
    }

    private boolean remove(String key) throws IOException {
        checkNotClosed();
        Long length = entries.remove(key);
        if (length == null) {
            return false;
        }
        fileOf(key).delete();
        size -= length;
        journalWriter.write("REMOVE " + key + "\n");
        return true;
    }

    public synchronized boolean isClosed() {
        return journalWriter == null;
    }

    public synchronized void flush() throws IOException {
        checkNotClosed();
        trimToSize();
        journalWriter.flush();
    }

    public synchronized void close() {
        if (journalWriter == null) {
            return;
        }
        for (DiskLruCacheEditor editor : new ArrayList<>(editing.values())) {
            editor.dirtyFile.delete();
        }
        editing.clear();
        try {
            journalWriter.close();
        } catch (IOException ignored) {
        }
        journalWriter = null;
    }
}
