package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1 on SDK 35 loads this class from WallpaperManager,
 * and android-all 15 lacks it. Empty, so that the wallpaper jobs can run.
 */
public class WallpaperDescription {
}
