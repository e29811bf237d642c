/*
 * Builds timestamped JPEG paths in a public Pictures subfolder and keeps a random per-installation
 * id in the app's private files directory. getInstallationId creates the id file on first use
 * through createInstallationFile and reads it back through readInstallationFile on every call, so
 * the same id comes back until the file is removed.
 */
package com.ixranix.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class FileUtils {

	public FileUtils() {
	}
	
	/**
	 * Returns only a path and creates no file. The name is IMG_, a yyyyMMdd_HHmmss timestamp, then
	 * _additional when that is non-null, then .jpg. Returns null if the folder is missing and
	 * cannot be created.
	 */
	@SuppressLint("SimpleDateFormat")
	public static File getOutputMediaFile(String folder, String additional){
		Crashlytics.log(Log.DEBUG, "FileUtils", "getOutputMediaFile");
		
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
		
		// Create the storage directory if it does not exist
		if (! mediaStorageDir.exists()){
		    if (! mediaStorageDir.mkdirs()){
		        return null;
		    }
		}
		
		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		File mediaFile;
		String mImageName;
		if(additional!=null){
		    mImageName = mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + "_" + additional + ".jpg";
		}else{
			mImageName = mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg";
		}
		
		mediaFile = new File(mImageName);
		
		return mediaFile;
	}
	
	/**
	 * Synchronized on the class, so only one thread at a time runs the check, create and read
	 * sequence; any failure is rethrown wrapped in a RuntimeException.
	 */
	synchronized public static String getInstallationId(Context context){
		String sID = null;
		final String INSTALLATION = "INSTALLATION";

		try {
		    File installation = new File(context.getFilesDir(), INSTALLATION);
		    if (!installation.exists()) {
	            createInstallationFile(installation);
		    }
		    sID = readInstallationFile(installation);
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
		return sID;
	}
	
	private static String readInstallationFile(File installation) throws IOException{
		RandomAccessFile f = new RandomAccessFile(installation, "r");
	    // Reads the whole file and decodes it with the default charset, as getBytes used when
	    // writing.
	    byte[] bytes = new byte[(int) f.length()];
	    f.readFully(bytes);
	    f.close();

	    return new String(bytes);
	}
	
	private static void createInstallationFile(File installation) throws IOException{
		FileOutputStream out;
		out = new FileOutputStream(installation);
		String id = UUID.randomUUID().toString();
		try {
			out.write(id.getBytes());
		} catch (IOException e) {
			// No partial file is left to be read back as the id.
			installation.delete();
			throw e;
		} finally {
			out.close();
		}
	}	
}
