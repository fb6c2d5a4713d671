/*
 * Captures what Trace sends to the RTS audit logger through a java.util.logging Handler that
 * stores each record as its level and message. The handler is added before each test and removed
 * after it, so no handler is left on the shared logger once a test ends. Each expected line is the
 * level, the event code, and then the parameters in brackets.
 */
package com.jaltatia.panther.config.rts.log;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TraceTest
{
    private final List<String> lines = new ArrayList<String>();

    private final Handler handler = new Handler() {
        public void publish(LogRecord record) { lines.add(record.getLevel() + " " + record.getMessage()); }
        public void flush() { }
        public void close() { }
    };

    /**
     * The tests expect Trace's audit output to reach the logger registered under this name.
     */
    private final java.util.logging.Logger audit = java.util.logging.Logger.getLogger(RTSLogger.mAuditLoggerName);

    @Before
    public void listen()
    {
        audit.addHandler(handler);
    }

    @After
    public void stopListening()
    {
        audit.removeHandler(handler);
    }

    /**
     * The logged parameters follow a fixed order (login, client host, action, result, object type,
     * name, id), as the expected lines show, not the order of the map.
     */
    private static Map<String, Object> values(String action)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("LOGIN", "admin");
        map.put("ClientHost", "console");
        map.put("Action", action);
        map.put("Result", "Success");
        map.put("ObjectType", "ApplicationSystem");
        map.put("ObjectName", "as1");
        map.put("ObjectId", 7L);
        return map;
    }

    @Test
    public void createAndDeleteAreLoggedWithTheirAttributesInOrder()
    {
        Trace.logCreate(values("Create"), RTSLogger.getRTSAuditLogger("TraceTest"), 7L, "ApplicationSystemEntity");
        Trace.logDelete(values("Delete"), RTSLogger.getRTSAuditLogger("TraceTest"), 7L, "ApplicationSystemEntity");
        // A null value map is expected to log nothing, so only two lines are checked.
        Trace.logCreate(null, RTSLogger.getRTSAuditLogger("TraceTest"), 7L, "ApplicationSystemEntity");

        assertEquals("INFO RTS_AUD_2003 [admin, console, Create, Success, ApplicationSystem, as1, 7]", lines.get(0));
        assertEquals("INFO RTS_AUD_2002 [admin, console, Delete, Success, ApplicationSystem, as1, 7]", lines.get(1));
        assertEquals(2, lines.size());
    }

    @Test
    public void diffListsOnlyTheFieldsThatChanged()
    {
        // Only port is expected to count as changed: "Abc" against "abc" and null against "" are
        // not reported, so the diff adds just "port: Old Value= 5060; New Value= 5061 , " after
        // the id.
        Map<String, Object> pre = new HashMap<String, Object>();
        pre.put("port", 5060);
        pre.put("name", "Abc");
        pre.put("host", null);
        Map<String, Object> post = new HashMap<String, Object>();
        post.put("port", 5061);
        post.put("name", "abc");
        post.put("host", "");
        Map<String, Object> map = values("Update");
        map.put("PRE_UPDATE", pre);
        map.put("POST_UPDATE", post);

        Trace.logDiff(map, RTSLogger.getRTSAuditLogger("TraceTest"));

        assertEquals("INFO RTS_AUD_2001 [admin, console, Update, Success, ApplicationSystem, as1, 7, "
                + "port: Old Value= 5060; New Value= 5061 , ]", lines.get(0));
    }
}
