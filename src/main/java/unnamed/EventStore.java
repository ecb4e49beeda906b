package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.util.ArrayList;

/**
 * The SQLite store of events waiting to be sent (DispatchTask.apply and execute read and delete
 * through it): its settings, its database and its event query.
 */
public abstract class EventStore implements EventDatabase, ClientHealthMetricsStore {

    /**
     * Read for the page size each time events are loaded.
     */
    public EventSettings settings = new EventSettings();

    public abstract SQLiteDatabase writableDatabase();

    public abstract ArrayList<PersistedEvent> queryEvents(SQLiteDatabase database, TransportContext query, int limit);

    /** "(id1,id2,...)" of the given events, for an SQL IN list. */
    public static String toSqlList(Iterable events) {
        StringBuilder sb = new StringBuilder("(");
        for (Object event : events) {
            // Every id after the first gets a comma before it.
            if (sb.length() > 1) {
                sb.append(',');
            }
            // Each element must be a PersistedEvent, or the cast throws.
            sb.append(((PersistedEvent) event).getId());
        }
        return sb.append(')').toString();
    }
}
