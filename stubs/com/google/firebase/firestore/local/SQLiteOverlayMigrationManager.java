// Stand-in for Firestore's local overlay migration (Firestore gets stand-ins in this project).
package com.google.firebase.firestore.local;

public class SQLiteOverlayMigrationManager {

    public boolean migrated;

    public static void a(SQLiteOverlayMigrationManager manager) {
        manager.migrated = true;
    }
}
