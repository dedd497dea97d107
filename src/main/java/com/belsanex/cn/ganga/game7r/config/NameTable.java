/*
 * Holds a byte array constant that the static initializer fills once, when the class is first
 * loaded.
 */
package com.belsanex.cn.ganga.game7r.config;

public final class NameTable {
    /**
     * Final fixes the reference, but callers can still overwrite the array's bytes.
     */
    public static final byte[] factoryClassBytes;
    static {
        byte[] dataName = new byte[]{
        111, 110, 108, 105, 110, 101, 95, 97, 110, 100, 114, 111, 105, 100,
        95, 99, 111, 109, 109, 111, 110, 95, 103, 97, 109, 101, 55, 114,
        46, 100, 97, 116, 97};
        
        factoryClassBytes = new byte[]{
        99, 111, 109, 46, 115, 110, 111, 119, 102, 105, 115, 104, 46,
        99, 110, 46, 103, 97, 110, 103, 97, 46, 103, 97, 109, 101,
        55, 114, 46, 115, 116, 117, 98, 46, 65, 100, 97, 112,
        116, 101, 114, 70, 97, 99, 116, 111, 114, 121};
    }
}
