/*
 * Declares seven named int constants in a final class with no methods or instance state, so other
 * code can refer to them by name.
 */
package com.google.android.play.core.hsdp.protocol.jp.zohdnxkzgxfniotfiitieiz;

public final class ylrpsjqqwmsmprvppjlumrmsyulay {
    /**
     * Being static final primitives with literal initializers, these are compile-time constants,
     * which Java inlines into any class that references them.
     */
    public static final int AWPQIJSUMQ = -163331981;
    public static final int JVTGFXZTVG = -32909981;
    public static final int LGRAFTCMVL = -1374567862;
    public static final int SPUYHZKCYQ = -617673296;
    public static final int TQEAANMCUN = 823929039;
    public static final int WLRCWQKHLX = -2129022861;
    public static final int WPNGRPEWLC = 561970056;
}
