package com.example.lala.qingshouyin_phone;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.Consumer;

/** The store's second phone (terminal 2, 点餐手机2) acting on the table host: a plain HTTP client of it, as the app calls it. */
public final class OtherPhone {
    private OtherPhone() {
    }

    /** One order.OrderTable.* call with one data row; the answer's first row, after checking the call succeeded. */
    private static JsonObject call(String method, JsonObject row) throws IOException {
        JsonArray data = new JsonArray();
        data.add(row);
        String form = "method=" + method + "&storeid=101&terminalid=2&terminalname=" + URLEncoder.encode("点餐手机2", UTF_8)
                + "&data=" + URLEncoder.encode(data.toString(), UTF_8);
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:888/").openConnection(Proxy.NO_PROXY);
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(UTF_8));
        }
        JsonObject answer = JsonParser.parseString(new String(http.getInputStream().readAllBytes(), UTF_8)).getAsJsonObject();
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        return answer.getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Locks (1) or unlocks (0) the table. */
    public static void lock(int stid, int islock) throws IOException {
        JsonObject row = new JsonObject();
        row.addProperty("stid", stid);
        row.addProperty("islock", islock);
        call("order.OrderTable.setTableLock", row);
    }

    /** Reads the table's orderdata from the host, edits it and writes it back with this message type (1 open, 2 update, 4 clean) and status. */
    public static void write(int stid, int msgtype, int status, Consumer<JsonObject> edit) throws IOException {
        JsonObject query = new JsonObject();
        query.addProperty("stid", stid);
        String current = call("order.OrderTable.getOrderTable", query).get("orderdata").getAsString();
        JsonObject orderdata = JsonParser.parseString(current).getAsJsonObject();
        edit.accept(orderdata);
        JsonObject update = new JsonObject();
        update.addProperty("stid", stid);
        update.addProperty("orderno", orderdata.get("orderno").getAsString());
        update.addProperty("orderdata", orderdata.toString());
        update.addProperty("status", status);
        update.addProperty("ystatus", 0);
        update.addProperty("msgtype", msgtype);
        call("order.OrderTable.updateOrderTable", update);
    }

    /** Opens the free table (开台) for this many people with a new order number and this due amount, no dishes. */
    public static void open(int stid, String orderno, int people, double due) throws IOException {
        write(stid, 1, 2, o -> {
            o.addProperty("orderno", orderno);
            o.addProperty("nowpeople", people);
            o.getAsJsonObject("order").addProperty("orderno", orderno);
            o.getAsJsonObject("order").addProperty("nowpeople", people);
            o.getAsJsonObject("order").addProperty("yingshouprice", due);
        });
    }

    /** Checks the dining table out: the host leaves it to be cleaned. */
    public static void checkout(int stid) throws IOException {
        write(stid, 2, 2, o -> o.addProperty("ischeckout", 1));
    }

    /** Cleans the table (清台). */
    public static void clean(int stid) throws IOException {
        write(stid, 4, 1, o -> o.addProperty("nowpeople", 0));
    }
}
