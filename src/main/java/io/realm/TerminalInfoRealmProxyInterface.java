/*
 * Realm accessor contract for a record of int numbers and flags plus the String fields
 * terminalname and thiskey, each exposed as a getter and setter pair of the same type.
 */
package io.realm;

public interface TerminalInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$serialnumber();
    public void realmSet$serialnumber(int value);
    public int realmGet$terminalid();
    public void realmSet$terminalid(int value);
    public String realmGet$terminalname();
    public void realmSet$terminalname(String value);
    public String realmGet$thiskey();
    public void realmSet$thiskey(String value);
    /**
     * ishost and the fields after it are ints rather than booleans, so a caller decides which
     * values count as set.
     */
    public int realmGet$ishost();
    public void realmSet$ishost(int value);
    public int realmGet$endserialnumber();
    public void realmSet$endserialnumber(int value);
    public int realmGet$networkorder();
    public void realmSet$networkorder(int value);
    public int realmGet$storemsg();
    public void realmSet$storemsg(int value);
    public int realmGet$shuangping();
    public void realmSet$shuangping(int value);
}
