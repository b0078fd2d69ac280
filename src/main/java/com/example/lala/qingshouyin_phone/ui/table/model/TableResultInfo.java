/*
 * Table result row; islock is a String here, unlike the int islock in LockResultInfo.
 */
package com.example.lala.qingshouyin_phone.ui.table.model;

public class TableResultInfo {
    /**
     * orderdata : {}
     * orderno : 201805231458243778
     * islock : 0
     * stid : 946
     */

    public String orderdata;
    public String orderno;
    public String islock;
    public int stid;

}
