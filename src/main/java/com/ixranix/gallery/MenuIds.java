package com.ixranix.gallery;

/**
 * Menu resource identifiers. Its activity_gallery is a different resource from
 * LayoutIds.activity_gallery despite the shared name.
 */
public final class MenuIds {
    public static final int activity_foto = 2131623936;
    public static final int activity_foto_noalarm = 2131623937;
    public static final int activity_frame = 2131623938;
    public static final int activity_gallery = 2131623939;
}
