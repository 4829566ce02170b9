// Stand-in for the maker's platform library: key/value settings kept in an RMS record store.
package com.renderedideas.platform;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Storage {
    private static final String STORE = "settings";

    /** Stores value under key, replacing an earlier value. */
    public static void save(String key, String value) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(STORE, true);
            int id = find(store, key);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(key);
            out.writeUTF(value);
            byte[] data = bytes.toByteArray();
            if (id > 0) {
                store.setRecord(id, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(store);
        }
    }

    /** The value stored under key, or null. */
    public static String load(String key) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(STORE, true);
            int id = find(store, key);
            return id > 0 ? read(store.getRecord(id))[1] : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(store);
        }
    }

    public static String getString(String key, String defaultValue) {
        String value = load(key);
        return value != null ? value : defaultValue;
    }

    public static void putString(String key, String value) {
        save(key, value);
    }

    private static int find(RecordStore store, String key) throws Exception {
        RecordEnumeration records = store.enumerateRecords(null, null, false);
        try {
            while (records.hasNextElement()) {
                int id = records.nextRecordId();
                if (read(store.getRecord(id))[0].equals(key)) return id;
            }
            return 0;
        } finally {
            records.destroy();
        }
    }

    private static String[] read(byte[] data) throws Exception {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        return new String[] {in.readUTF(), in.readUTF()};
    }

    private static void close(RecordStore store) {
        try {
            if (store != null) store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
