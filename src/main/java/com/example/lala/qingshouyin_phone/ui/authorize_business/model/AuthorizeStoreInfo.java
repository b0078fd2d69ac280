/*
 * Plain holder for one store; storeid keys the terminal and authorization requests.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_business.model;

public class AuthorizeStoreInfo {
    public String name;//门店名称
    public String pinyin;//所属门店拼音
    public int storeid;//门店id
    public int jingyingtype;//经营类型
    public int ordering;
}
