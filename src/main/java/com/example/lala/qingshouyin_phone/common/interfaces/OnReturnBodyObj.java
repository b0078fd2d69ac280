/*
 * Single-method callback that receives an org.json JSONObject through onReturnBodyObj.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

import org.json.JSONObject;

public interface OnReturnBodyObj {
    void onReturnBodyObj(JSONObject jo);
}
