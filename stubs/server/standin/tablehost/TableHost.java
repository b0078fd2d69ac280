// Stands in for the restaurant's table host (a LAN server this machine cannot reach): the HTTP side
// (order.OrderTable.* on 127.0.0.1:888) and the table state; the live link on :555 is LiveLink.
package standin.tablehost;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Table host: tables from the seed file's "tables" array, locks, orders. Start with {@link #start()}
 * (seed from system property {@code tablehost.seed}, default stubs/seed.json) and end with
 * {@link #stop()}. All state is guarded by this object's monitor.
 */
public final class TableHost {
    static final String HOST = "127.0.0.1";
    static final int HTTP_PORT = 888;
    static final int TCP_PORT = 555;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /** One table as the host keeps it. */
    static final class Table {
        final JsonObject row;      // the cloud row from the seed
        final int stid;
        final int storeid;         // 0 when the seed row has none: serves every store
        int status;                // 0 disabled, 1 free, 2 dining, 3 to be cleaned
        int yujie;
        int islock;
        int lockTerminal;          // terminalid holding the lock, 0 when unlocked
        String lockName = "";      // its terminal name, decoded
        String orderno = "";
        String orderdata;          // last orderdata as received, removed lines dropped; null = never touched / cleaned

        Table(JsonObject row) {
            this.row = row;
            this.stid = num(row, "stid", 0);
            this.storeid = num(row, "storeid", 0);
            this.status = num(row, "status", 1);
            this.yujie = num(row, "yujie", 0);
        }
    }

    final Map<Integer, Table> tables = new LinkedHashMap<>();
    final LiveLink link;
    private final HttpServer http;
    private final ExecutorService pool;

    private TableHost(Path seed) throws IOException {
        JsonArray rows = JsonParser.parseString(Files.readString(seed, UTF_8)).getAsJsonObject().getAsJsonArray("tables");
        if (rows == null) {
            throw new IOException("no \"tables\" array in " + seed);
        }
        for (JsonElement e : rows) {
            Table t = new Table(e.getAsJsonObject());
            tables.put(t.stid, t);
        }
        link = new LiveLink(HOST, TCP_PORT);
        try {
            http = HttpServer.create(new InetSocketAddress(HOST, HTTP_PORT), 0);
        } catch (IOException e) {
            link.close();
            throw e;
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "tablehost-http");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static TableHost start() throws IOException {
        return start(Path.of(System.getProperty("tablehost.seed", "stubs/seed.json")));
    }

    public static TableHost start(Path seed) throws IOException {
        return new TableHost(seed);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        link.close();
    }

    public static void main(String[] args) throws Exception {
        TableHost host = start();
        Runtime.getRuntime().addShutdownHook(new Thread(host::stop));
        System.out.println("table host: " + host.tables.size() + " tables; http://" + HOST + ":" + HTTP_PORT
                + "/ and tcp " + HOST + ":" + TCP_PORT);
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            reply = call(f);
            log(f.get("method") + " terminal " + f.get("terminalid") + " -> " + reply.get("code") + " " + reply.get("msg").getAsString());
        } catch (RuntimeException e) {
            reply = fail("请求无效: " + e);
            log("bad request: " + e);
        }
        byte[] out = GSON.toJson(reply).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject call(Map<String, String> f) {
        String method = f.getOrDefault("method", "");
        Integer store = f.containsKey("storeid") ? toInt(f.get("storeid"), 0) : null;
        int terminal = toInt(f.get("terminalid"), 0);
        JsonArray data = f.containsKey("data") ? JsonParser.parseString(f.get("data")).getAsJsonArray() : new JsonArray();
        switch (method) {
            case "order.OrderTable.getTableList":
                return getTableList(store);
            case "order.OrderTable.getTableLock":
                return getTableLock(store, data);
            case "order.OrderTable.setTableLock":
                return setTableLock(store, terminal, decode(f.getOrDefault("terminalname", "")), data);
            case "order.OrderTable.getOrderTable":
                return getOrderTable(store, data);
            case "order.OrderTable.updateOrderTable":
                return updateOrderTable(store, terminal, data);
            default:
                return fail("未知方法: " + method);
        }
    }

    private synchronized JsonObject getTableList(Integer store) {
        JsonArray out = new JsonArray();
        for (Table t : tables.values()) {
            if (inStore(t, store) && (t.status == 2 || t.status == 3)) {
                out.add(resultRow(t));
            }
        }
        return ok(out);
    }

    private synchronized JsonObject getTableLock(Integer store, JsonArray data) {
        if (data.size() == 0) {
            return fail("缺少桌台");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : data) {
            int stid = num(e.getAsJsonObject(), "stid", 0);
            if (stid == -1) {
                for (Table t : tables.values()) {
                    if (inStore(t, store)) {
                        out.add(lockRow(t));
                    }
                }
                continue;
            }
            Table t = table(store, stid);
            if (t == null) {
                return fail("桌台不存在: " + stid);
            }
            out.add(lockRow(t));
        }
        return ok(out);
    }

    /** Locking a table another terminal holds is refused; unlocking is allowed to anyone (the app's forced unlock). */
    private JsonObject setTableLock(Integer store, int terminal, String name, JsonArray data) {
        if (data.size() == 0) {
            return fail("缺少桌台");
        }
        JsonArray locked = new JsonArray();
        JsonArray unlocked = new JsonArray();
        JsonArray out = new JsonArray();
        synchronized (this) {
            List<Table> rows = new ArrayList<>();
            for (JsonElement e : data) {
                JsonObject r = e.getAsJsonObject();
                Table t = table(store, num(r, "stid", 0));
                if (t == null) {
                    return fail("桌台不存在: " + r.get("stid"));
                }
                if (num(r, "islock", 0) == 1 && heldByOther(t, terminal)) {
                    return fail(lockedMsg(t));
                }
                rows.add(t);
            }
            for (int i = 0; i < rows.size(); i++) {
                Table t = rows.get(i);
                int want = num(data.get(i).getAsJsonObject(), "islock", 0) == 1 ? 1 : 0;
                if (t.islock != want) {
                    (want == 1 ? locked : unlocked).add(t.stid);
                }
                t.islock = want;
                t.lockTerminal = want == 1 ? terminal : 0;
                t.lockName = want == 1 ? name : "";
                out.add(lockRow(t));
            }
        }
        if (locked.size() > 0) {
            link.sendOthers(terminal, "$locktable:stid=" + locked + "$");
        }
        if (unlocked.size() > 0) {
            link.sendOthers(terminal, "$unlocktable:stid=" + unlocked + "$");
        }
        return ok(out);
    }

    /** Rows carry stid (the phone's table) or only orderno (after an updatetable message). */
    private synchronized JsonObject getOrderTable(Integer store, JsonArray data) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data) {
            JsonObject r = e.getAsJsonObject();
            Table t = null;
            if (has(r, "stid")) {
                t = table(store, num(r, "stid", 0));
                if (t == null) {
                    return fail("桌台不存在: " + r.get("stid"));
                }
            } else if (has(r, "orderno")) {
                String orderno = r.get("orderno").getAsString();
                for (Table c : tables.values()) {
                    if (inStore(c, store) && !orderno.isEmpty() && orderno.equals(c.orderno)) {
                        t = c;
                    }
                }
            }
            if (t != null) {
                out.add(resultRow(t));
            }
        }
        return out.size() == 0 ? fail("订单不存在") : ok(out);
    }

    /** msgtype 1 open, 2 update (ischeckout 1 leaves the table to be cleaned), 4 clean. */
    private JsonObject updateOrderTable(Integer store, int terminal, JsonArray data) {
        if (data.size() == 0) {
            return fail("缺少桌台");
        }
        JsonArray updated = new JsonArray();
        JsonArray cleaned = new JsonArray();
        JsonArray out = new JsonArray();
        synchronized (this) {
            List<Table> rows = new ArrayList<>();
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : data) {
                JsonObject r = e.getAsJsonObject();
                Table t = table(store, num(r, "stid", 0));
                if (t == null) {
                    return fail("桌台不存在: " + r.get("stid"));
                }
                if (heldByOther(t, terminal)) {
                    return fail(lockedMsg(t));
                }
                int msgtype = num(r, "msgtype", 0);
                if (msgtype != 1 && msgtype != 2 && msgtype != 4) {
                    return fail("未知 msgtype: " + r.get("msgtype"));
                }
                JsonObject order;
                try {
                    order = JsonParser.parseString(r.get("orderdata").getAsString()).getAsJsonObject();
                } catch (RuntimeException x) {
                    return fail("orderdata 无效");
                }
                rows.add(t);
                orders.add(order);
            }
            for (int i = 0; i < rows.size(); i++) {
                Table t = rows.get(i);
                JsonObject r = data.get(i).getAsJsonObject();
                if (num(r, "msgtype", 0) == 4) {
                    t.status = 1;
                    t.yujie = 0;
                    t.orderno = "";
                    t.orderdata = null;
                    cleaned.add(t.stid);
                } else {
                    // The phone sends its cart as a delta; lines marked removed (status 2) are dropped.
                    JsonObject order = orders.get(i);
                    if (order.has("shop_car") && order.get("shop_car").isJsonObject()) {
                        order.getAsJsonObject("shop_car").entrySet()
                                .removeIf(line -> num(line.getValue().getAsJsonObject(), "status", 0) == 2);
                    }
                    t.orderdata = order.toString();
                    if (has(r, "orderno")) {
                        t.orderno = r.get("orderno").getAsString();
                    }
                    t.status = num(r, "status", t.status);
                    t.yujie = num(r, "ystatus", t.yujie);
                    if (num(order, "ischeckout", 0) == 1) {
                        t.status = 3;
                    }
                    updated.add(t.orderno);
                }
                out.add(resultRow(t));
            }
        }
        if (updated.size() > 0) {
            link.sendAll("$updatetable:orderno=" + updated + "$");
        }
        if (cleaned.size() > 0) {
            link.sendOthers(terminal, "$cleantable:stid=" + cleaned + "$");
        }
        return ok(out);
    }

    // ---- rows ----

    /** A TableResultInfo: orderdata is JSON text, islock a string. */
    private JsonObject resultRow(Table t) {
        JsonObject o = new JsonObject();
        o.addProperty("orderdata", orderdata(t));
        o.addProperty("orderno", t.orderno);
        o.addProperty("islock", String.valueOf(t.islock));
        o.addProperty("stid", t.stid);
        return o;
    }

    private static JsonObject lockRow(Table t) {
        JsonObject o = new JsonObject();
        o.addProperty("islock", t.islock);
        o.addProperty("stid", t.stid);
        return o;
    }

    /** The stored orderdata, or one built from the seed row, with the host's status and yujie. */
    static String orderdata(Table t) {
        JsonObject o = t.orderdata != null ? JsonParser.parseString(t.orderdata).getAsJsonObject() : freshOrderdata(t);
        o.addProperty("status", t.status);
        o.addProperty("yujie", t.yujie);
        return o.toString();
    }

    /** Every key TableUtil.setTableResult requires, typed as it reads them; shop_car an object. */
    private static JsonObject freshOrderdata(Table t) {
        JsonObject r = t.row;
        JsonObject order = new JsonObject();
        order.addProperty("moling", 0.0);
        order.addProperty("cuid", "");
        order.addProperty("zhaolingprice", 0.0);
        order.addProperty("ctime", 0);
        order.addProperty("orderno", t.orderno);
        order.addProperty("hjprice", dbl(r, "hjprice"));
        order.addProperty("uid", "");
        order.addProperty("yingshouprice", dbl(r, "yingshouprice"));
        order.add("phone", new JsonObject());
        order.addProperty("kttime", 0);
        order.addProperty("yjtime", 0);
        order.addProperty("nowpeople", num(r, "nowpeople", 0));
        order.addProperty("guadanstatus", "0");
        order.addProperty("discount", 100.0);
        order.addProperty("serial", 0);
        order.addProperty("storeid", t.storeid);
        order.addProperty("goodsno", 0);
        order.addProperty("cashprice", 0.0);
        order.addProperty("youhuiprice", 0.0);
        for (String k : new String[]{"paytype", "meituan", "couponInfo", "exchange", "cash"}) {
            order.add(k, new JsonArray());
        }
        JsonObject o = new JsonObject();
        o.addProperty("staid", num(r, "staid", 0));
        o.addProperty("stid", t.stid);
        o.addProperty("spid", num(r, "spid", 0));
        o.addProperty("sno", str(r, "sno"));
        o.addProperty("name", str(r, "name"));
        o.addProperty("maxno", num(r, "maxno", 0));
        o.addProperty("minprice", dbl(r, "minprice"));
        o.addProperty("servicefee", dbl(r, "servicefee"));
        o.addProperty("roomfees", dbl(r, "roomfees"));
        o.addProperty("status", t.status);
        o.addProperty("usestatus", num(r, "usestatus", 0));
        o.addProperty("yujie", t.yujie);
        o.addProperty("ordering", num(r, "ordering", 0));
        o.addProperty("orderno", t.orderno);
        o.addProperty("original_time", str(r, "original_time"));
        o.addProperty("source", 0);
        o.addProperty("shopcarId", 0);
        o.addProperty("nowpeople", num(r, "nowpeople", 0));
        o.addProperty("locked", t.islock);
        o.addProperty("yjtime", 0);
        o.addProperty("chaitai", -1);
        o.addProperty("hetai", -1);
        o.add("order", order);
        o.add("shop_car", new JsonObject());
        o.addProperty("ischeckout", 0);
        o.addProperty("price", 0.0);
        o.addProperty("printyujie", 0);
        o.addProperty("isprint", 0);
        return o;
    }

    // ---- helpers ----

    private Table table(Integer store, int stid) {
        Table t = tables.get(stid);
        return t != null && inStore(t, store) ? t : null;
    }

    private static boolean inStore(Table t, Integer store) {
        return store == null || t.storeid == 0 || t.storeid == store;
    }

    private static boolean heldByOther(Table t, int terminal) {
        return t.islock == 1 && t.lockTerminal != terminal;
    }

    private static String lockedMsg(Table t) {
        return "桌台已被" + (t.lockName.isEmpty() ? "终端" + t.lockTerminal : t.lockName) + "锁定";
    }

    private static JsonObject ok(JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", "成功");
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        o.add("data", new JsonArray());
        return o;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                f.put(URLDecoder.decode(k, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return f;
    }

    /** Undoes UnicodeUtil.gbEncoding (\\uXXXX text). */
    static String decode(String s) {
        Matcher m = ESCAPE.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(b, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        return m.appendTail(b).toString();
    }

    private static boolean has(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull();
    }

    static int num(JsonObject o, String k, int def) {
        try {
            return has(o, k) ? o.get(k).getAsInt() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static double dbl(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsDouble() : 0.0;
        } catch (RuntimeException e) {
            return 0.0;
        }
    }

    private static String str(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : "";
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static void log(String line) {
        System.out.println("[tablehost] " + line);
    }
}
