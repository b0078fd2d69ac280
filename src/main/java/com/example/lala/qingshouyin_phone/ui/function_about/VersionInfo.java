/*
 * Has getters only; nothing in this class sets the fields, so they stay null or 0 unless filled
 * from outside.
 */
package com.example.lala.qingshouyin_phone.ui.function_about;

/**
 * public.terminalupdata.downloadSoft 的返回
 */
public class VersionInfo {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Held as a string, so comparing it with the int versionCode needs parsing first.
         */
        private String codenum;     //版本号，大于本机 versionCode 时提示更新
        private String code;        //版本名称
        private String downloadurl; //安装包地址

        public String getCodenum() {
            return codenum;
        }

        public String getCode() {
            return code;
        }

        public String getDownloadurl() {
            return downloadurl;
        }
    }
}
