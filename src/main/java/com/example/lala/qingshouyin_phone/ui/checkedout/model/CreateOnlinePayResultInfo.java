/*
 * Gson fills this from a reply's data object, and any field the reply omits stays 0 or null, so
 * paylist and printlist can be null after parsing.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.model;

import java.io.Serializable;
import java.util.List;

public class CreateOnlinePayResultInfo implements Serializable {

    public int pstatus;
    public String msg;
    public String methodtype;
    public int paytype;
    public int uid;
    public List<PaylistBean> paylist;
    public List<PrintlistBean> printlist;

    public static class PaylistBean {
        public int ptid;
        public double price;
    }

    public static class PrintlistBean {
        public String content;
        public String type;
    }
}
