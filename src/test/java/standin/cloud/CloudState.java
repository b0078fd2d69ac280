package standin.cloud;

import com.google.gson.JsonObject;

/** What the tests read of the cloud stand-in's state (and, for payments, what only a test may do to it). */
public final class CloudState {
    private CloudState() {
    }

    /** The device key bound to the terminal, "" when none is. */
    public static String terminalKey(CloudServer cloud, int terminalid) {
        for (CloudServer.Terminal terminal : cloud.terminals) {
            if (terminal.terminalid == terminalid) {
                return terminal.registerkey;
            }
        }
        throw new AssertionError("no terminal " + terminalid);
    }

    /** The download address of the app update the cloud offers. */
    public static String updateUrl(CloudServer cloud) {
        return cloud.version.downloadurl;
    }

    /** Offers the app update under this version number (codenum); null withdraws it. */
    public static void offerUpdate(CloudServer cloud, String codenum) {
        if (codenum == null) {
            cloud.version = null;
        } else {
            cloud.version.codenum = codenum;
        }
    }

    /** What the app asked for with this scanned code (orderno, price, goodsdata), null when no payment has it. */
    public static JsonObject payment(CloudServer cloud, String qrcode) {
        CloudServer.Payment pay = byQrcode(cloud, qrcode);
        if (pay == null) {
            return null;
        }
        JsonObject asked = new JsonObject();
        asked.addProperty("orderno", pay.orderno);
        asked.addProperty("price", pay.price);
        asked.addProperty("goodsdata", pay.goodsdata);
        return asked;
    }

    /** The customer pays the payment made with this scanned code: one line of this pay type and amount. */
    public static void markPaid(CloudServer cloud, String qrcode, int ptid, double price) {
        CloudServer.Payment pay = byQrcode(cloud, qrcode);
        if (pay == null) {
            throw new AssertionError("no payment for " + qrcode);
        }
        pay.paylist.add(new CloudServer.PayLine(ptid, price));
        pay.pstatus = CloudServer.PAID;
    }

    /** The first payment made with this scanned code, or null. */
    private static CloudServer.Payment byQrcode(CloudServer cloud, String qrcode) {
        for (CloudServer.Payment pay : cloud.payments.values()) {
            if (pay.qrcode.equals(qrcode)) {
                return pay;
            }
        }
        return null;
    }
}
