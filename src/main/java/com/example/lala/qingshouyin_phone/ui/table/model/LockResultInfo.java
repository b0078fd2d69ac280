package com.example.lala.qingshouyin_phone.ui.table.model;

import java.io.Serializable;

/**
 * Lock state of one table, keyed by stid. islock takes the values 0 and 1.
 */
public class LockResultInfo implements Serializable {
    /*
    -----------------
    islock	number	0-未锁定，1-已锁定
    stid	number	桌台id
    */
    public int islock;
    public int stid;
}
