/*
 * Declares get and set pairs for five int fields: id, sett_select_fontwidth,
 * sett_select_fontheight, sett_select_fontthickness and sett_select_foodPairing, each getter
 * placed beside its setter.
 */
package io.realm;

public interface SettHouChuInfoRealmProxyInterface {
    public int realmGet$id();

    public void realmSet$id(int id);

    public int realmGet$sett_select_fontwidth();

    public void realmSet$sett_select_fontwidth(int sett_select_fontwidth);

    public int realmGet$sett_select_fontheight();

    public void realmSet$sett_select_fontheight(int sett_select_fontheight);

    public int realmGet$sett_select_fontthickness();

    public void realmSet$sett_select_fontthickness(int sett_select_fontthickness);

    public int realmGet$sett_select_foodPairing();

    public void realmSet$sett_select_foodPairing(int sett_select_foodPairing);
}
