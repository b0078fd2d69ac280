package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TerminalInfo extends RealmObject {
    @PrimaryKey
    public int id;
    public int terminalid;
    public String thiskey;
    public String terminalname;
    public int networkorder;
    public int storemsg;
    public int ishost;
    public int shuangping;
    public int serialnumber;
    public int endserialnumber;
    /**
     * Realm needs this public no-argument constructor. storemsg starts at 1, the other flags at 0,
     * and serial numbers at 0.
     */
    public TerminalInfo() {
        networkorder=0;
        storemsg=1;
        ishost=0;
        shuangping=0;
    }
}
