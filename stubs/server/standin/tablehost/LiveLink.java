// Stands in for the restaurant's table host: its live link (TCP 555), framed as TableService reads and
// writes it: raw UTF-8 text, no newline, each message in one write.
package standin.tablehost;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Accepts terminals, answers heartbeats and sync commands, and relays table changes to them.
 */
final class LiveLink {

    /** One connected terminal. */
    static final class Conn {
        final Socket socket;
        volatile int terminalid;   // from "#terminalid:N"; 0 until it arrives

        Conn(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(String msg) {
            try {
                socket.getOutputStream().write(msg.getBytes(UTF_8));
                socket.getOutputStream().flush();
            } catch (IOException e) {
                TableHost.log("write to terminal " + terminalid + " failed: " + e);
            }
        }
    }

    final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final ServerSocket server;

    LiveLink(String host, int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(host, port));
        Thread t = new Thread(this::accept, "tablehost-tcp");
        t.setDaemon(true);
        t.start();
    }

    /** Sends msg to every connection except those of the terminal that made the change. */
    void sendOthers(int terminalid, String msg) {
        for (Conn c : conns) {
            if (c.terminalid != terminalid) {
                c.send(msg);
            }
        }
    }

    /** Sends msg to every connection, the terminal that made the change included. */
    void sendAll(String msg) {
        for (Conn c : conns) {
            c.send(msg);
        }
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) {
            try {
                c.socket.close();
            } catch (IOException ignored) {
            }
        }
        conns.clear();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Conn c = new Conn(server.accept());
                conns.add(c);
                Thread t = new Thread(() -> read(c), "tablehost-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Each read is one or more messages; every message starts with '#' or '$'. */
    private void read(Conn c) {
        try (Socket s = c.socket) {
            InputStream in = s.getInputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                for (String piece : new String(buffer, 0, n, UTF_8).split("(?=[#$])")) {
                    String m = piece.trim();
                    if (m.equals("$client_heart_test")) {
                        c.send("$server_heart_reply");
                    } else if (m.startsWith("#terminalid:")) {
                        try {
                            c.terminalid = Integer.parseInt(m.substring("#terminalid:".length()).trim());
                            TableHost.log("terminal " + c.terminalid + " connected");
                        } catch (NumberFormatException e) {
                            TableHost.log("bad terminal id: " + m);
                        }
                    } else if (m.equals("#cache:updateall")) {
                        c.send("$update:updateall_s$");
                    }
                }
            }
        } catch (IOException ignored) {
            // connection gone
        } finally {
            conns.remove(c);
        }
    }
}
