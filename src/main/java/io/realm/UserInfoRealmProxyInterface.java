/*
 * Realm accessor contract for a record of String fields, an int position and a to-many link to
 * UserJurisdictionInfo objects.
 */
package io.realm;

import com.example.lala.qingshouyin_phone.ui.authorize_store.model.UserJurisdictionInfo;

public interface UserInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$staffcode();
    public void realmSet$staffcode(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$pass();
    public void realmSet$pass(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$openid();
    public void realmSet$openid(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * For a managed object, the returned RealmList reflects the stored links, so adding to it
     * inside a write transaction persists the change.
     */
    public RealmList<UserJurisdictionInfo> realmGet$jurisdictioninfo();
    public void realmSet$jurisdictioninfo(RealmList<UserJurisdictionInfo> value);
}
