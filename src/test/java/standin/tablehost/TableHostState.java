package standin.tablehost;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What the tests read of the table host stand-in's state, and what only a test may do to its live link (end it). */
public final class TableHostState {
    private TableHostState() {
    }

    public static int status(TableHost host, int stid) {
        synchronized (host) {
            return host.tables.get(stid).status;
        }
    }

    public static int yujie(TableHost host, int stid) {
        synchronized (host) {
            return host.tables.get(stid).yujie;
        }
    }

    /** The terminal holding the table's lock, 0 when it is unlocked. */
    public static int lockedBy(TableHost host, int stid) {
        synchronized (host) {
            TableHost.Table table = host.tables.get(stid);
            return table.islock == 1 ? table.lockTerminal : 0;
        }
    }

    /** The orderdata last sent for the table, null when none was. */
    public static JsonObject orderdata(TableHost host, int stid) {
        synchronized (host) {
            String data = host.tables.get(stid).orderdata;
            return data == null ? null : JsonParser.parseString(data).getAsJsonObject();
        }
    }

    /** The open connections that announced this terminal id, oldest first. */
    public static List<Object> links(TableHost host, int terminalid) {
        List<Object> links = new ArrayList<>();
        for (LiveLink.Conn conn : host.link.conns) {
            if (conn.terminalid == terminalid && !conn.socket.isClosed()) {
                links.add(conn);
            }
        }
        return links;
    }

    /** The host closes its side of the terminal's live link: the terminal reads the end of the stream. */
    public static void close(TableHost host, int terminalid) throws IOException {
        end(host, terminalid, false);
    }

    /** The host ends the terminal's live link abortively (a reset, as a host does that drops a client): the terminal's read fails. */
    public static void reset(TableHost host, int terminalid) throws IOException {
        end(host, terminalid, true);
    }

    private static void end(TableHost host, int terminalid, boolean reset) throws IOException {
        for (LiveLink.Conn conn : host.link.conns) {
            if (conn.terminalid == terminalid) {
                conn.socket.setSoLinger(reset, 0);
                conn.socket.close();
            }
        }
    }
}
