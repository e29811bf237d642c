package com.ixranix.imageeffect;

/**
 * Menu resource IDs. These use type byte 0x0e, so they never collide with the 0x03 values in
 * Layout, even when the entry indices overlap.
 */
public final class MenuRes {
    public static final int activity_gallery = 0x7f0e0003;
    public static final int activity_foto = 0x7f0e0000;
    public static final int activity_foto_noalarm = 0x7f0e0001;
    public static final int activity_frame = 0x7f0e0002;
}
