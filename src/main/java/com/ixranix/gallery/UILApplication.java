/*
 * Configures the Universal Image Loader singleton in Application.onCreate, which runs before any
 * activity, so the gallery fragments' ImageLoader.getInstance() calls find it ready.
 */
package com.ixranix.gallery;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.ixranix.base.BaseApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class UILApplication extends BaseApplication {

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {

		super.onCreate();
		initImageLoader(getApplicationContext());
	}

	public static void initImageLoader(Context context) {

		// One worker thread at priority 3 (MIN_PRIORITY 1 + 2) takes the newest request first.
		// Disk cache files get MD5 names, the disk cache is capped at 52,428,800 bytes, and only
		// one size of each image is kept in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.MIN_PRIORITY + 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024) // 50 Mb
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.threadPoolSize(1)
				.build();

		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
}
