/*
 * Inflates a four-field IP entry layout, shows the device's own IP, and reports a confirmed server
 * IP to an ActionListener. Text watchers on each field clean and range-check the octet, store it
 * in firstIP to fourthIP, and compare the first three with localIp to show or hide a same-subnet
 * warning. localIp starts as four "256" markers, which the comparisons skip, until setMyIp splits
 * a real address into it. onClick builds the address from the stored strings rather than the
 * EditText contents and tells the listener whether it equals localIp exactly.
 */
package com.example.lala.qingshouyin_phone.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lala.qingshouyin_phone.R;

/**
 * IP地址输入框控件
 */
public class IPEditor extends LinearLayout implements View.OnClickListener{

    private static final String TAG = "IPEditor";

    private EditText firstIPEdit;
    private EditText secondIPEdit;
    private EditText thirdIPEdit;
    private EditText fourthIPEdit;

    private TextView myIp;
    private TextView errorMessage;

    /**
     * Last octet text accepted by each watcher; getIp and onClick read these, and an empty string
     * means that octet is missing.
     */
    private String firstIP;
    private String secondIP;
    private String thirdIP;
    private String fourthIP;

    /**
     * Local address split on dots, or four "256" markers when none is known; no accepted octet can
     * read "256", so a marker never matches.
     */
    private String[] localIp;

    /**
     * Receives the confirm and cancel results; when null, clicks only update the error text.
     */
    private ActionListener actionListener;

    public IPEditor(Context context) {
        super(context);
        init(context);
    }

    public IPEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The first three fields share one rule: up to two digits are kept as typed, and a third digit
     * or a typed dot ends the octet and moves focus to the next field. The fourth field only
     * range-checks; it never moves focus or compares with the local IP.
     */
    public void setIPEditTextListener(final Context context){

        firstIPEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence ip, int start, int before, int count) {
                if (ip != null && ip.length() > 0){
                    //判断IP地址是否合法
                    if (ip.length() <= 2 && !ip.toString().trim().contains(".")){
                        // One or two digits cannot exceed 99, so they are stored without a range
                        // check and focus stays here.
                        firstIP = ip.toString().trim();
                    }else {
                        if (ip.toString().trim().contains(".")) {
                            // The typed dot is dropped, so "12." and "1.2" become "12". A lone
                            // "." leaves an empty octet, which is rejected below.
                            firstIP = ip.toString().trim().replace(".", "");
                        }else {
                            firstIP = ip.toString().trim();
                        }

                        // A third digit such as "300" fails here: clearing the field re-runs this
                        // watcher with empty text, which sets firstIP to "", and return skips the
                        // subnet check.
                        if (TextUtils.isEmpty(firstIP) || Integer.parseInt(firstIP) > 255){
                            Toast.makeText(context, "输入0-255之间的数字",Toast.LENGTH_LONG).show();
                            firstIPEdit.setText("");
                            return;
                        }else {
                            // A valid three-digit octet or a typed dot completes the octet, so
                            // typing "192" moves focus to the second field.
                            secondIPEdit.setFocusable(true);
                            secondIPEdit.requestFocus();
                        }
                    }
                    //判断IP地址段是否一致
                    if (!firstIP.equals(localIp[0]) && !localIp[0].equals("256")){
                        showErrorMessage("与本机IP不在同一网段将造成数据不同步");
                    }else {
                        hideErrorMessage();
                    }

                } else {
                    // Clearing the field empties the stored octet, so getIp returns "" until it is
                    // typed again.
                    firstIP = "";
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the cleaned octet back so a typed dot disappears; the watcher is detached
                // meanwhile so this setText does not re-enter onTextChanged, and the cursor is put
                // at the end.
                firstIPEdit.removeTextChangedListener(this);
                firstIPEdit.setText(firstIP);
                firstIPEdit.setSelection(firstIP.length());
                firstIPEdit.addTextChangedListener(this);
            }
        });

        // Same rules as the first field, checked against localIp[1] and moving focus to the third
        // field.
        secondIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence ip, int start, int before, int count) {
                if (ip != null && ip.length() > 0){
                    //判断IP地址是否合法
                    if (ip.length() <= 2 && !ip.toString().trim().contains(".")){
                        secondIP = ip.toString().trim();
                    }else {
                        if (ip.toString().trim().contains(".")) {
                            secondIP = ip.toString().trim().replace(".", "");
                        }else {
                            secondIP = ip.toString().trim();
                        }

                        if (TextUtils.isEmpty(secondIP) || Integer.parseInt(secondIP) > 255){
                            Toast.makeText(context, "输入0-255之间的数字",Toast.LENGTH_LONG).show();
                            secondIPEdit.setText("");
                            return;
                        }else {
                            thirdIPEdit.setFocusable(true);
                            thirdIPEdit.requestFocus();
                        }
                    }
                    //判断IP地址段是否一致
                    if (!secondIP.equals(localIp[1]) && !localIp[1].equals("256")){
                        showErrorMessage("与本机IP不在同一网段将造成数据不同步");
                    }else {
                        hideErrorMessage();
                    }
                }else {
                    secondIP = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                secondIPEdit.removeTextChangedListener(this);
                secondIPEdit.setText(secondIP);
                secondIPEdit.setSelection(secondIP.length());
                secondIPEdit.addTextChangedListener(this);
            }
        });
        // Same rules again, checked against localIp[2] and moving focus to the fourth field.
        thirdIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence ip, int start, int before, int count) {
                if (ip != null && ip.length() > 0){
                    //判断IP地址是否合法
                    if (ip.length() <= 2 && !ip.toString().trim().contains(".")){
                        thirdIP = ip.toString().trim();
                    }else {
                        if (ip.toString().trim().contains(".")) {
                            thirdIP = ip.toString().trim().replace(".", "");
                        }else {
                            thirdIP = ip.toString().trim();
                        }

                        if (TextUtils.isEmpty(thirdIP) || Integer.parseInt(thirdIP) > 255){
                            Toast.makeText(context, "输入0-255之间的数字",Toast.LENGTH_LONG).show();
                            thirdIPEdit.setText("");
                            return;
                        }else {
                            fourthIPEdit.setFocusable(true);
                            fourthIPEdit.requestFocus();
                        }
                    }
                    //判断IP地址段是否一致
                    if (!thirdIP.equals(localIp[2]) && !localIp[2].equals("256")){
                        showErrorMessage("与本机IP不在同一网段将造成数据不同步");
                    }else {
                        hideErrorMessage();
                    }
                }else {
                    thirdIP = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                thirdIPEdit.removeTextChangedListener(this);
                thirdIPEdit.setText(thirdIP);
                thirdIPEdit.setSelection(thirdIP.length());
                thirdIPEdit.addTextChangedListener(this);
            }
        });
        // Unlike the other fields, a dot is not stripped here and afterTextChanged writes nothing
        // back, so the text is stored as typed.
        fourthIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence ip, int start, int before, int count) {
                if (ip != null && ip.length() > 0){
                    fourthIP = ip.toString().trim();
                    // A value over 255, such as "300", shows a short toast and clears the field,
                    // which re-runs this watcher and resets fourthIP to "".
                    if (TextUtils.isEmpty(fourthIP) || Integer.parseInt(fourthIP) > 255){
                        Toast.makeText(context, "输入0-255之间的数字", Toast.LENGTH_SHORT).show();
                        fourthIPEdit.setText("");
                        return;
                    }
                }else {
                    fourthIP = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void init(Context context){
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.ip_editor_layout,this);

        //初始化控件
        firstIPEdit = view.findViewById(R.id.firstIPfield);
        secondIPEdit = view.findViewById(R.id.secondIPfield);
        thirdIPEdit = view.findViewById(R.id.thirdIPfield);
        fourthIPEdit = view.findViewById(R.id.fourthIPfield);
        myIp = view.findViewById(R.id.tv_my_ip_dialog);
        errorMessage = view.findViewById(R.id.tv_error_message_dialog);
        (view.findViewById(R.id.id_btn_sure)).setOnClickListener(this);
        (view.findViewById(R.id.id_btn_cancel)).setOnClickListener(this);

        //初始化每个ip栏焦点移动监听
        setIPEditTextListener(context);

        // The markers keep every subnet comparison silent until setMyIp supplies a real address.
        localIp = new String[]{"256","256","256","256"};
    }

    /**
     * 获取经过检查的服务器IP地址
     * @return 服务器IP地址
     */
    private String getIp(){
        // Any empty octet, including one cleared after an out-of-range entry, yields "" so onClick
        // can show the input error.
        if (TextUtils.isEmpty(this.firstIP) || TextUtils.isEmpty(this.secondIP)
                || TextUtils.isEmpty(this.thirdIP) || TextUtils.isEmpty(this.fourthIP)){
            return "";
        }else {
            return this.firstIP + "." + this.secondIP + "." + this.thirdIP + "." + this.fourthIP;
        }
    }

    /**
     * 设置并显示本机IP地址
     * @param ip 本机IP地址
     */
    public void setMyIp(String ip) {
        Log.d(TAG, "setMyIp: ");
        // When ip equals the R.string.moble_network_ip_null text it is shown verbatim and localIp
        // keeps its current value, so the subnet comparisons behave as before.
        if (ip.equals(getContext().getString(R.string.moble_network_ip_null))){
            this.myIp.setText(ip);
        }else {
            // Split on literal dots; an address such as "192.168.1" gives three parts and throws
            // IllegalArgumentException.
            this.localIp = ip.split("\\.");
            if (localIp.length < 4) {
                throw new IllegalArgumentException(ip + " ip地址格式有误！");
            } else {
                SpannableStringBuilder myipStr = new SpannableStringBuilder("当前设备IP: " + ip);
                // Greys the first seven characters, the label up to and including the colon,
                // leaving the address in the default colour.
                myipStr.setSpan(new ForegroundColorSpan(Color.GRAY),0,7,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                this.myIp.setText(myipStr);
            }
        }

        this.myIp.setVisibility(View.VISIBLE);
    }

    /**
     * 设置服务器IP地址，与本机IP不在同一网段时显示提示
     * @param serverIp 服务器IP地址
     */
    public void setServerIp(String serverIp) {
        // Each setText runs that field's watcher, so the octets are cleaned and range-checked as
        // if typed, and a three-digit octet moves focus on.
        String[] ips = serverIp.split("\\.");
        firstIPEdit.setText(ips[0]);
        secondIPEdit.setText(ips[1]);
        thirdIPEdit.setText(ips[2]);
        fourthIPEdit.setText(ips[3]);

        // Only slot 0 is checked for the marker; the warning is shown when any of the first three
        // octets differs, and hiding has already happened, if at all, in the watchers during the
        // setText calls above.
        if (!localIp[0].equals("256")) {
            if (!localIp[0].equals(ips[0]) || !localIp[1].equals(ips[1]) || !localIp[2].equals(ips[2])) {
                showErrorMessage("与本机IP不在同一网段将造成数据不同步");
            }
        }

    }

    /**
     * The text is always set, but visibility changes only from INVISIBLE, so a GONE view stays as
     * it is.
     */
    private void showErrorMessage(String errorStr){
        this.errorMessage.setText(errorStr);
        if (this.errorMessage.getVisibility() == (View.INVISIBLE)) {
            this.errorMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE keeps the message's space in the layout, so showing and hiding it does not shift
     * the fields.
     */
    private void hideErrorMessage(){
        if (this.errorMessage.getVisibility() == (View.VISIBLE)) {
            this.errorMessage.setVisibility(View.INVISIBLE);
        }
        this.errorMessage.setText("");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //点击确定将比较两个IP地址是否一致
        if (id == R.id.id_btn_sure) {
            // Built from the stored octets, so a field cleared after an out-of-range entry makes
            // this empty and the error is shown instead.
            String ip = getIp();
            if (TextUtils.isEmpty(ip)) {
                showErrorMessage("请输入正确的IP!");
                return;
            } else {
                hideErrorMessage();
            }

            boolean isLocal = false;
            // True only when all four stored octets equal localIp as strings; while the "256"
            // markers remain this is always false.
            if (localIp.length > 3 && localIp[0].equals(firstIP) && localIp[1].equals(secondIP) && localIp[2].equals(thirdIP) && localIp[3].equals(fourthIP)) {
                isLocal = true;
            }
            if (actionListener != null) {
                actionListener.action(isLocal, ip);
            }
        } else if (v.getId() == R.id.id_btn_cancel) {
            //取消按钮直接将false和空字符串传递给监听方法
            if (actionListener != null) {
                actionListener.action(false, "");
            }
        }
    }

    /**
     * 设置服务器IP地址输入框确定点击事件
     */
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 服务器IP地址输入框确定点击接口
     */
    public interface ActionListener{
        /**
         * 点击确定按钮后返回是否与本机IP一致的标志位和服务器IP地址
         * @param isLocal 与本机IP一致为true，否为false
         * @param ip 服务器IP地址
         */
        void action(boolean isLocal, String ip);
    }

}
