/*
 * Runs a two-shot camera screen. The user takes one photo with camera id 2, which fills the
 * image_back view, then one with camera id 1, which is mirrored into the image_front view; the
 * visible frames layout is then saved as a JPEG. photoStateMachine orders the cycle: photo() fires
 * the shot triggers, the focused states run focusListener on entry, and startFocus requests
 * autofocus. onAutoFocus moves to the done state before taking the picture, and onPictureTaken
 * branches on that state. The camera is opened through PreviewSetupTask and released on pause and
 * between shots, while a second machine cycles whatever flash modes the open camera supports.
 * Buttons are enabled by enableNavigation from the current state and the saved file.
 */
package com.ixranix.camera.backfront;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.oxo42.stateless4j.delegates.Action;
import com.github.oxo42.stateless4j.StateMachine;
import com.github.oxo42.stateless4j.StateMachineConfig;
import com.crashlytics.android.Crashlytics;
import com.ixranix.base.BaseActivity;
import com.ixranix.camera.CameraPreview;
import com.ixranix.gallery.GalleryActivity;
import com.ixranix.imageeffect.ImageEffectActivity;
import com.ixranix.utils.CameraUtils;
import com.ixranix.utils.FileUtils;
import com.ixranix.utils.ImageUtils;
import com.ixranix.utils.ViewUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class MainActivity extends BaseActivity implements
		DialogInterface.OnClickListener, Camera.AutoFocusCallback, Camera.PictureCallback,
		Camera.ShutterCallback {

	/**
	 * Last saved composite JPEG. It is set only after a successful save in the second-photo
	 * branch, is null before that and after any failed save, and is read by send, wallpaper and
	 * imageEffect.
	 */
	private File photoFile;
	private RelativeLayout framesLayout;
	/**
	 * Set by initCamera together with camera and nulled together with it by releaseCamera; photo()
	 * checks both before firing a shot.
	 */
	private CameraPreview preview;
	private Camera camera;
	/**
	 * Public field with no reader in this class.
	 */
	public int defaultCameraId = 2;
	/**
	 * Read from the "photo1Click" preference after each first photo; when true, navigation is not
	 * re-enabled in onPictureTaken and delayedRunnable is posted instead.
	 */
	private Boolean delayAfterFirstPhoto;
	private Runnable delayedRunnable;
	private Handler handler;
	/**
	 * Holds the preview of the open camera: the back container for id 2, the front one otherwise.
	 * releaseCamera empties it.
	 */
	FrameLayout previewContainer;

	/**
	 * Replaced by a new instance each time a preview must be set up, and cancelled in onPause.
	 */
	private PreviewSetupTask photoTask = new PreviewSetupTask(this);

	/**
	 * Tracks the two-shot cycle; configureStateMachine rebuilds it from Initial.
	 */
	StateMachine<State, Trigger> photoStateMachine;
	/**
	 * Null when the camera offers no set of flash modes that can be cycled; selectFlash then
	 * changes nothing.
	 */
	StateMachine<FlashState, FlashTrigger> flashStateMachine;
	/**
	 * Entry actions for the two focused states, the Ready state and every flash state
	 * respectively.
	 */
	Action focusListener = new StartFocusCallback(this);
	Action readyListener = new RestartPhotoCallback(this);
	Action flashListener = new ChangeFlashTypeCallback(this);

	/**
	 * Rebuilds the photo cycle from Initial and drops any current state: Initial →
	 * FirstPhotoFocused → FirstPhotoDone → SecondPhotoFocused → SecondPhotoDone → Ready →
	 * FirstPhotoFocused. It is called from onCreate and whenever a shot fails midway, so the next
	 * press starts again with the first photo.
	 */
	private void configureStateMachine() {
		Crashlytics.log(Log.DEBUG, "camera.backfront", "configureFSM");

		final StateMachineConfig<State, Trigger> builder = new StateMachineConfig<>();

		// Initial and Ready both accept FirstPhotoShooted; only Ready runs readyListener on entry,
		// so the very first cycle skips it.
		builder.configure(State.Initial).permit(Trigger.FirstPhotoShooted, State.FirstPhotoFocused);
		// onAutoFocus fires the Taken triggers before the picture is taken, so onPictureTaken
		// already sees the Done state.
		builder.configure(State.FirstPhotoFocused).onEntry(this.focusListener).permit(Trigger.FirstPhotoTaken, State.FirstPhotoDone);
		builder.configure(State.FirstPhotoDone).permit(Trigger.SecondPhotoShooted, State.SecondPhotoFocused);
		builder.configure(State.SecondPhotoFocused).onEntry(this.focusListener).permit(Trigger.SecondPhotoTaken, State.SecondPhotoDone);
		builder.configure(State.SecondPhotoDone).permit(Trigger.Reset, State.Ready);
		builder.configure(State.Ready).onEntry(this.readyListener).permit(Trigger.FirstPhotoShooted, State.FirstPhotoFocused);

		this.photoStateMachine = new StateMachine<>(State.Initial, builder);

	}

	/**
	 * Asks the camera to autofocus with this activity as callback, which leads to onAutoFocus. If
	 * the request throws, only a toast is shown and the machine stays in the focused state; the
	 * next photo() press then falls to its else branch, which rebuilds the machine and restarts.
	 */
	final void startFocus() {
		Crashlytics.log(Log.DEBUG, "camera.backfront", "startFocus");
	    try {
	        this.camera.autoFocus(this);
	    } catch (Exception e) {
	        Crashlytics.logException(e);
	        Toast.makeText(this, getResources().getString(R.string.eCamara2), Toast.LENGTH_SHORT).show();
	    }
	}

	/**
	 * Clears both image views and the back background, reopens the preview through a new task with
	 * camera id 2 and enables the buttons, returning the screen to the start of a cycle.
	 */
	final void restartPhoto() {
		Crashlytics.log(Log.DEBUG, "camera.backfront", "restartPhoto");

		final ImageView backImageView = (ImageView) findViewById(R.id.image_back);
		ImageUtils.applySampledResourceToImageView(this.getResources(), android.R.color.transparent, backImageView, true);
		final ImageView frontImageView = (ImageView) findViewById(R.id.image_front);
		ImageUtils.applySampledResourceToImageView(this.getResources(), android.R.color.transparent, frontImageView, true);

		findViewById(R.id.background_back).setBackgroundResource(R.drawable.background_black);

		// The old camera is released before the new task is started.
		this.releaseCamera();
		this.photoTask = new PreviewSetupTask(this);
		this.photoTask.execute(2);

		this.enableNavigation();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Crash reporting is set up first so the log calls that follow are recorded.
    	Fabric.with(this, new Crashlytics());
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "onCreate");

    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The machine must exist before onResume, which reads its state.
        this.configureStateMachine();

        this.configureWindow(true);

		this.initAds();

        ////////// Código por si la opción está activa //////////

		this.handler = new Handler();
		// Created once and reposted by onPictureTaken whenever the delay preference is on.
		this.delayedRunnable = new PhotoRunnable(this);
    }

    @Override
    protected void onResume() {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "onResume");

        super.onResume();

        // onPause released the camera, so the preview is reopened for the shot still to come: id 2
        // before the first photo, id 1 after it. In the focused states and in SecondPhotoDone no
        // task is started.
        if (this.photoStateMachine.isInState(State.Initial) || this.photoStateMachine.isInState(State.Ready)) {
	        this.photoTask = new PreviewSetupTask(this);
	        this.photoTask.execute(2);
        } else if (this.photoStateMachine.isInState(State.FirstPhotoDone)) {
	        this.photoTask = new PreviewSetupTask(this);
	        this.photoTask.execute(1);
        }

        this.enableNavigation();

    }

    /**
     * Opens the camera with the given id, sets focus, flash, picture and preview sizes, sizes the
     * preview container to the picture's aspect ratio and attaches a CameraPreview. With fewer
     * than two cameras nothing is opened and the buttons are disabled. Any exception while opening
     * or configuring is logged and shown as a toast.
     */
    void initCamera(int camera) {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "initCamera");

        if (!CameraUtils.hasMultipleCameras()) {
        	Toast.makeText(this, getResources().getString(R.string.eCamera3), Toast.LENGTH_SHORT).show();
            this.disableNavigation();
        } else {

        	// Open the camera - retrieve it via the CameraUtils class and attach the Preview to it
	        final int rotation = this.getWindowManager().getDefaultDisplay().getRotation();

	        try
	        {
		        this.camera = CameraUtils.getCameraInstance(camera, rotation);

		        // Changes are collected in params and applied in one setParameters call after
		        // sizing.
		        Camera.Parameters params = this.camera.getParameters();

		        final List<String> focusModes = params.getSupportedFocusModes();
		        // Auto focus is chosen only when listed; otherwise the camera's current mode
		        // stays.
		        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
		            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		        }

		        final List<String> flashModes = params.getSupportedFlashModes();
		        final ImageView iconFlashModes = (ImageView) findViewById(R.id.bSelectFlash);
		        // A camera reporting no flash modes gets the off icon and no machine.
		        if (flashModes == null) {
		        	ImageUtils.applySampledResourceToImageView(this.getResources(), R.drawable.flashoff, iconFlashModes, true);
			        this.flashStateMachine = null;
		        } else {
		        	// With auto, on and off all supported, the button cycles Auto → On → Off →
		        	// Auto, starting at Auto.
		        	if (flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO) &&
		        			flashModes.contains(Camera.Parameters.FLASH_MODE_OFF) &&
		        			flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
		        		final StateMachineConfig<FlashState, FlashTrigger> builder = new StateMachineConfig<>();

		        		builder.configure(FlashState.Auto).onEntry(this.flashListener).permit(FlashTrigger.RotateFlash, FlashState.On);
			    		builder.configure(FlashState.On).onEntry(this.flashListener).permit(FlashTrigger.RotateFlash, FlashState.Off);
			    		builder.configure(FlashState.Off).onEntry(this.flashListener).permit(FlashTrigger.RotateFlash, FlashState.Auto);

			    		// The starting mode and icon are set directly just below, next to creating
			    		// the machine.
			    		this.flashStateMachine =  new StateMachine<>(FlashState.Auto, builder);

			    		params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);

			    		ImageUtils.applySampledResourceToImageView(this.getResources(), R.drawable.flashauto, iconFlashModes, true);
		        	} else if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF) &&
		        			flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
		        		// With on and off but not auto, the button toggles On ↔ Off, starting at
		        		// On.
		        		final StateMachineConfig<FlashState, FlashTrigger> builder = new StateMachineConfig<>();

		        		builder.configure(FlashState.On).onEntry(this.flashListener).permit(FlashTrigger.RotateFlash, FlashState.Off);
			    		builder.configure(FlashState.Off).onEntry(this.flashListener).permit(FlashTrigger.RotateFlash, FlashState.On);

			    		this.flashStateMachine =  new StateMachine<>(FlashState.On, builder);

			    		params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);

			    		ImageUtils.applySampledResourceToImageView(this.getResources(), R.drawable.flashon, iconFlashModes, true);

		        	} else if (flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
		        		// Auto without both on and off is applied, but there is nothing to cycle.
		        		this.flashStateMachine =  null;

			    		params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);

			    		ImageUtils.applySampledResourceToImageView(this.getResources(), R.drawable.flashauto, iconFlashModes, true);
		        	} else {
		        		// Any other set of modes gets the off icon and no machine; the camera's
		        		// flash mode is not touched.
		        		ImageUtils.applySampledResourceToImageView(this.getResources(), R.drawable.flashoff, iconFlashModes, true);
				        this.flashStateMachine = null;
		        	}
		        }

		        this.preview = new CameraPreview(this, this.camera);
		        // Id 2 uses the back preview container, any other id the front one.
		        if (camera == 2)
		        	this.previewContainer = (FrameLayout) findViewById(R.id.camera_preview_back);
		        else
		        	this.previewContainer = (FrameLayout) findViewById(R.id.camera_preview_front);

		        final int previewHeight = this.previewContainer.getHeight();
		        final int previewWidth = this.previewContainer.getWidth();

		        // Height is passed first. With no match, the camera's current picture size is used
		        // for the ratio below.
		        Camera.Size fsize = CameraUtils.getBestPictureSize(previewHeight, previewWidth, params);
		        if ( fsize != null )
			    	params.setPictureSize( fsize.width, fsize.height );
		        else fsize = params.getPictureSize();

		        int width;
		        int height;
		        // The picture width is matched against the container height, so the picture is
		        // laid out turned a quarter. Example: a container 1080 wide and 900 high with a
		        // 1600x1200 picture gives 900/1600 = 0.5625, which is not above 1080/1200 = 0.9.
		        // So height = 900 and width = 1200*900/1600 = 675, the largest box of that ratio
		        // that fits.
		        if ( ((float) previewHeight)/fsize.width > ((float) previewWidth)/fsize.height ) {
		    		width = previewWidth;
		    		height = fsize.width*width/fsize.height;
		    	} else {
		    		height = previewHeight;
		    		width = fsize.height*height/fsize.width;
		    	}

		        RelativeLayout.LayoutParams fparams = new RelativeLayout.LayoutParams(width, height);
		        // The back preview is pinned to the top of its parent, the front one to the
		        // bottom.
		        if (camera == 2)
		        	fparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		        else
		        	fparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		        this.previewContainer.setLayoutParams(fparams);

		        // Si es la primera foto entonces buscar la dimension de un marco para ajustarlo a la altura de la foto
		        if (this.photoStateMachine.isInState(State.Initial)) {
		        	if (findViewById(R.id.adView).getHeight() > 0) {
				        RelativeLayout frames = (RelativeLayout) findViewById(R.id.frames);

				        RelativeLayout.LayoutParams fframes = new RelativeLayout.LayoutParams(width, frames.getHeight());
				        fframes.addRule(RelativeLayout.CENTER_HORIZONTAL);
				        frames.setLayoutParams(fframes);
		        	}
		        }

		        // The preview size is chosen for the box just computed; with no match the camera
		        // keeps its own.
		        fsize = CameraUtils.getBestPreviewSize(height, width, params);
			    if ( fsize != null )
			    	params.setPreviewSize( fsize.width, fsize.height );

	            // A rejected parameter set is only logged, so the preview is still attached.
	            try {
	    			this.camera.setParameters(params);
	    		} catch (Exception e) {
	    			Crashlytics.logException(e);
	    		}
	            this.previewContainer.addView(this.preview);
	        } catch (Exception e)
	        {
		        Crashlytics.logException(e);
		        Toast.makeText(this, getResources().getString(R.string.eCamara), Toast.LENGTH_SHORT).show();
	        }

        }
    }

    /**
     * Send, wallpaper and effect buttons are enabled only once the second photo is saved; the photo
     * button is always re-enabled.
     */
    private void enableNavigation() {
        Crashlytics.log(Log.DEBUG, "camera.backfront", "habilitaNavegacion");

        if (this.photoStateMachine.isInState(State.SecondPhotoDone) && this.photoFile != null) {
        	findViewById(R.id.bSend).setEnabled(true);
        	findViewById(R.id.bWallpaper).setEnabled(true);
        	findViewById(R.id.bImageEffect).setEnabled(true);
        } else {
        	findViewById(R.id.bSend).setEnabled(false);
        	findViewById(R.id.bWallpaper).setEnabled(false);
        	findViewById(R.id.bImageEffect).setEnabled(false);
        }

        findViewById(R.id.bPhoto).setEnabled(true);
    }

    /**
     * Blocks shooting, sending and wallpaper while a shot is in progress or no second camera
     * exists; enableNavigation turns them back on.
     */
    private void disableNavigation() {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "deshabilitaNavegacion");

    	findViewById(R.id.bSend).setEnabled(false);
    	findViewById(R.id.bWallpaper).setEnabled(false);
    	findViewById(R.id.bPhoto).setEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "onCreateOptionsMenu");

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_foto, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Acts on the shutter button according to the state. In Initial or Ready it starts the first
     * shot and in FirstPhotoDone the second, each only while a preview is running. In
     * SecondPhotoDone it fires Reset, which enters Ready and runs readyListener. In a focused
     * state it rebuilds the machine and restarts from the first photo.
     */
    public void photo(View view) {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "photo");

    	this.disableNavigation();

    	if (this.photoStateMachine.isInState(State.Initial) || this.photoStateMachine.isInState(State.Ready)) {
    		if (this.camera != null && this.preview != null && this.preview.isPreviewing()) {
    			this.photoStateMachine.fire(Trigger.FirstPhotoShooted);
    		}

    	} else if (this.photoStateMachine.isInState(State.FirstPhotoDone)) {
    		if (this.camera != null && this.preview != null && this.preview.isPreviewing()) {
        		this.photoStateMachine.fire(Trigger.SecondPhotoShooted);
    		}
    	} else if (this.photoStateMachine.isInState(State.SecondPhotoDone)) {
    		this.photoStateMachine.fire(Trigger.Reset);
    	} else {
    		this.configureStateMachine();
    		this.restartPhoto();
    	}

    }

    /**
     * Shares the saved composite through a chooser as a JPEG stream, with subject and text taken
     * from resources. Before any cycle has started only a toast is shown.
     */
    public void send(View view) {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "send");

    	if (!this.photoStateMachine.isInState(State.Initial)) {
			this.getTracker().send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("send").build());

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/jpeg");
			intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.tEnviaImagenT));
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + this.photoFile.getPath()));
			intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.tEnviaImagenD1) + " " + getResources().getString(R.string.app_name) + getResources().getString(R.string.tEnviaImagenD2) + getPackageName());

			try {
				startActivity(Intent.createChooser(intent, getResources().getString(R.string.tEnviarCorreo)));
			} catch (ActivityNotFoundException e) {
				Crashlytics.logException(e);
				Toast.makeText(this, getResources().getString(R.string.eErrorCorreo), Toast.LENGTH_SHORT).show();
			}
    	} else {
    		Toast.makeText(this, getResources().getString(R.string.tEnviaImagenNo), Toast.LENGTH_SHORT).show();
    	}
    }

    @Override
    protected void onPause() {
        super.onPause();

        Crashlytics.log(Log.DEBUG, "camera.backfront", "onPause");

        // The task is cancelled and the camera released while paused; onResume reopens a preview
        // as the state requires.
        this.photoTask.cancel(true);
        this.releaseCamera();
    }

    /**
     * Tears down in order: stop the preview, drop the preview callback, unhook the preview from
     * its surface holder, release the camera and remove the preview view. Both fields are then
     * nulled. Does nothing when no camera is open.
     */
    private void releaseCamera(){
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "releaseCamera");

        if (this.camera != null){
            this.camera.stopPreview();
            this.camera.setPreviewCallback(null);
            if (this.preview != null && this.preview.getHolder() != null) {
                this.preview.getHolder().removeCallback(this.preview);
            } else
                Crashlytics.log(Log.DEBUG, "camera.backfront", "releaseCamera: mPreview or Holder empty");
            this.camera.release();
            this.previewContainer.removeAllViews();

            this.preview = null;
            this.camera = null;
        }
    }

	/**
	 * Receives the JPEG for a shot; the state set by onAutoFocus decides which half it fills. A
	 * null or undecodable buffer only shows a toast and leaves the state as it is.
	 */
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "onPictureTaken");

		if (data == null) {
			Toast.makeText(this, getResources().getString(R.string.eCamara2), Toast.LENGTH_SHORT).show();
		} else {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// Decoded as 32-bit ARGB.
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			options.inPurgeable = true;
			options.inInputShareable = true;
		    Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		    if (bmp == null) {
		    	Toast.makeText(this, getResources().getString(R.string.eCamara2), Toast.LENGTH_SHORT).show();
		    } else {

				final int displayRotation = this.getWindowManager().getDefaultDisplay().getRotation();

				Matrix matrix = new Matrix();
				int croppedWidth;

				// First photo: rotated for display with id 2 and cropped to the back view's shape,
				// then the camera is swapped to id 1 for the second shot.
				if (this.photoStateMachine.isInState(State.FirstPhotoDone)) {
					int orientation = CameraUtils.getCameraDisplayOrientation(displayRotation, 2);
					matrix.postRotate(orientation);

					ImageView backImageView = (ImageView) findViewById(R.id.image_back);
					// The crop starts at the left edge of the unrotated image and has the view's
					// height-to-width ratio. Example: a 1920x1080 image and a view 1080 wide and
					// 800 high give 1080*800/1080 = 800, so the 800x1080 strip at x = 0 is rotated
					// into place.
					croppedWidth = bmp.getHeight()*backImageView.getHeight()/backImageView.getWidth();
					try {
						// The view's old bitmap is recycled only after the new one exists, so a
						// failed allocation keeps the old image.
						Bitmap bmpEspejo = Bitmap.createBitmap(bmp, 0, 0, croppedWidth, bmp.getHeight(), matrix, true);
						ImageUtils.recycleImage(backImageView);
						backImageView.setImageBitmap(bmpEspejo);
					} catch (OutOfMemoryError e) {
						Toast.makeText(MainActivity.this, getResources().getString(R.string.eErrorFichero), Toast.LENGTH_SHORT).show();
						Crashlytics.logException(e);
			            this.releaseCamera();
						this.photoTask = new PreviewSetupTask(MainActivity.this);
						this.photoTask.execute(2);

						this.enableNavigation();
						return;
					}

					// Removes the black background that sits behind the captured image.
					findViewById(R.id.background_back).setBackgroundDrawable(null);

		            this.releaseCamera();
			        this.photoTask = new PreviewSetupTask(MainActivity.this);
			        this.photoTask.execute(1);

		            ////////// Código por si la opción está activa //////////

			        final SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
			        // When "photo1Click" is false (the default) the buttons come back at once;
			        // otherwise they are not enabled here and delayedRunnable is posted 2000 ms
			        // later.
			        this.delayAfterFirstPhoto = p.getBoolean("photo1Click", false);

			        if (this.delayAfterFirstPhoto == false) {
			        	this.enableNavigation();
			        } else {
			        	this.handler.postDelayed(this.delayedRunnable, 2000);
			        }

				} else if (this.photoStateMachine.isInState(State.SecondPhotoDone)) {
					// Cleared first so that every failure path below, each of which calls
					// enableNavigation, leaves the send, wallpaper and effect buttons disabled.
					this.photoFile = null;

					int orientation = CameraUtils.getCameraDisplayOrientation(displayRotation, 1);
					matrix.postRotate(orientation);
					// Scaling after the rotation flips the rotated image left to right, giving a
					// mirror image.
					matrix.postScale(-1f, 1f);

					ImageView frontImageView = (ImageView) findViewById(R.id.image_front);
					croppedWidth = bmp.getHeight()*frontImageView.getHeight()/frontImageView.getWidth();
					try {
						Bitmap bmpEspejo = Bitmap.createBitmap(bmp, 0, 0, croppedWidth, bmp.getHeight(), matrix, true);
						ImageUtils.recycleImage(frontImageView);
						frontImageView.setImageBitmap(bmpEspejo);
					} catch (OutOfMemoryError e) {
						Toast.makeText(MainActivity.this, getResources().getString(R.string.eErrorFichero), Toast.LENGTH_SHORT).show();
						Crashlytics.logException(e);

						this.enableNavigation();

						return;
					}

					this.framesLayout = (RelativeLayout) findViewById(R.id.frames);

					// The drawing cache gives the frames layout as currently drawn, with both
					// photos. It is disabled again on every exit so no cache is kept between
					// captures.
					this.framesLayout.setDrawingCacheEnabled(true);
					Bitmap visibleBitmap = framesLayout.getDrawingCache();

					if (visibleBitmap == null) {
						Toast.makeText(this, getResources().getString(R.string.eErrorFichero), Toast.LENGTH_SHORT).show();

						this.enableNavigation();

						this.framesLayout.setDrawingCacheEnabled(false);
						return;
					}

					// A null file is reported like a write failure.
					this.photoFile = FileUtils.getOutputMediaFile(getResources().getString(R.string.tRoute), null);

					if (this.photoFile == null) {
						Toast.makeText(MainActivity.this, getResources().getString(R.string.eErrorFichero), Toast.LENGTH_SHORT).show();

						this.enableNavigation();

						this.framesLayout.setDrawingCacheEnabled(false);
						return;
					}

					FileOutputStream fos = null;
					try {
						fos = new FileOutputStream(this.photoFile);
						// The rendered layout is written as a JPEG at quality 90, then the media
						// scan broadcast lists the file for gallery apps.
						visibleBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
						fos.flush();
						fos.close();
						Uri contentUri = Uri.fromFile(this.photoFile);
				        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
					} catch (Exception e) {
						Crashlytics.logException(e);
						Toast.makeText(MainActivity.this, getResources().getString(R.string.eErrorFichero), Toast.LENGTH_SHORT).show();
						// After a failed write photoFile is cleared, so the share buttons stay
						// disabled.
						this.photoFile = null;

						this.enableNavigation();

						this.framesLayout.setDrawingCacheEnabled(false);
						return;
					} catch (OutOfMemoryError e) {
						Crashlytics.logException(e);
						Toast.makeText(MainActivity.this, getResources().getString(R.string.eErrorFichero), Toast.LENGTH_SHORT).show();
						this.photoFile = null;

						this.enableNavigation();

						this.framesLayout.setDrawingCacheEnabled(false);
						return;
					} finally {
						// Closes the stream on every path; any IOException from this second close
						// is only logged.
						try {
							if (fos != null) fos.close();
						} catch (IOException e) {
							Crashlytics.logException(e);
						}
					}

					this.framesLayout.setDrawingCacheEnabled(false);

					// Reports the saved path and enables the buttons now that photoFile is set.
					Toast.makeText(MainActivity.this, getResources().getString(R.string.tGuardar) + " " + this.photoFile.getPath(), Toast.LENGTH_SHORT).show();

					this.enableNavigation();
				}

		    }
		}

	}

	/**
	 * Runs when focus finishes, and only acts in a focused state. The trigger moves the machine to
	 * the matching Done state before takePicture, so onPictureTaken knows which shot it got and
	 * any repeated callback falls to the else branch and is ignored.
	 */
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "onAutoFocus");

    	if (this.photoStateMachine.isInState(State.FirstPhotoFocused) || this.photoStateMachine.isInState(State.SecondPhotoFocused)) {

			this.getTracker().send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("photo").build());

    		if (this.photoStateMachine.isInState(State.FirstPhotoFocused)) {
    			this.photoStateMachine.fire(Trigger.FirstPhotoTaken);
    		} else
    			this.photoStateMachine.fire(Trigger.SecondPhotoTaken);

	    	try {
				if (success) {
					// This activity is both shutter and JPEG callback; no raw callback is
					// requested.
					camera.takePicture(this, null, this);
					Crashlytics.log(Log.DEBUG, "camera.backfront", "onAutoFocus: auto focus photo");
				} else {
					// When focus fails the shot is still taken, with EDOF if listed, else fixed
					// focus, else the current mode. Afterwards auto focus is restored when listed.
					Camera.Parameters params = camera.getParameters();
					final List<String> focusModes = params.getSupportedFocusModes();

			        // 1.- Si esta activo el edof tomar foto con ese modo
		        	if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_EDOF)) {
		        		params.setFocusMode(Camera.Parameters.FOCUS_MODE_EDOF);
		        		Crashlytics.log(Log.DEBUG, "camera.backfront", "onAutoFocus: fixed focus EDOF prepared");
		        	} else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
		        		// 2.- Si no hay edof, pero si fijo usar el fijo
		        		params.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
		        		Crashlytics.log(Log.DEBUG, "camera.backfront", "onAutoFocus: fixed focus FIXED prepared");
		        	}

		        	// A rejected mode is only logged, so the picture is still taken.
		        	try {
						this.camera.setParameters(params);
						Crashlytics.log(Log.DEBUG, "camera.backfront", "onAutoFocus: fixed focus enabled");
					} catch (Exception e) {
						Crashlytics.logException(e);
					}

					camera.takePicture(this, null, this);
					Crashlytics.log(Log.DEBUG, "camera.backfront", "onAutoFocus: fixed focus photo");

					// If auto is not listed, params still holds the fallback mode and is applied
					// again unchanged.
					if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
						params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			        	Crashlytics.log(Log.DEBUG, "camera.backfront", "onAutoFocus: auto focus prepared");
					}

					try {
						this.camera.setParameters(params);
						Crashlytics.log(Log.DEBUG, "camera.backfront", "onAutoFocus: auto focus enabled");
					} catch (Exception e) {
						Crashlytics.logException(e);
					}

				}
			} catch (RuntimeException e) {
				Crashlytics.logException(e);
				Toast.makeText(MainActivity.this, getResources().getString(R.string.eCamara2), Toast.LENGTH_SHORT).show();
				// No picture comes, so the cycle starts over from the first photo.
				this.configureStateMachine();
				this.restartPhoto();
			}
    	} else {
    		Crashlytics.log(Log.DEBUG, "camera.backfront", "Segunda llamada. Saliendo para evitar error");
    	}
	}

	@Override
	public void onShutter() {
		Crashlytics.log(Log.DEBUG, "camera.backfront", "onShutter");

		AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mgr.playSoundEffect(AudioManager.FX_KEY_CLICK);
	}

    /**
     * Before the first cycle only a toast is shown; otherwise a confirmation dialog opens, with
     * this activity handling both buttons.
     */
    public void wallpaper(View view) {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "wallpaper");

    	if (!this.photoStateMachine.isInState(State.Initial)) {
	        // Creamos un builder de la clase AlertDialog y recuperamos el context de la actividad que lo llama
	        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	        alertDialog.setTitle(getResources().getString(R.string.tWallpaperT));
	        // Se añade el botón de aceptar, con esta actividad como escuchador de eventos
	        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", this);
	        // Se añade el botón de cancelar, con esta actividad como escuchador de eventos
	        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.bCancel), this);
	        alertDialog.setMessage(getResources().getString(R.string.tWallpaperD));
	        // Con show, se muesta el AlertDialog
	        alertDialog.show();
    	} else {
    		Toast.makeText(this, getResources().getString(R.string.tWallpaperNo), Toast.LENGTH_SHORT).show();
    	}
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "onClick");

    	switch (which){
	    	case AlertDialog.BUTTON_POSITIVE :
				this.getTracker().send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("wallpaper").build());

				try {
	    			ImageUtils.setWallpaperFromFile(MainActivity.this, this.photoFile.getPath());
				} catch (Exception e) {
					Crashlytics.logException(e);

					Toast.makeText(this, getResources().getString(R.string.eWallpaper), Toast.LENGTH_SHORT).show();
				} catch (OutOfMemoryError e) {
					Crashlytics.logException(e);

					Toast.makeText(this, getResources().getString(R.string.eWallpaper), Toast.LENGTH_SHORT).show();
				}
				break;
	    }

    }

    /**
     * Slides the b1 bar away to the left, using its toggle image.
     */
    public void hideButtonBar1(View view) {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "hideButtonBar1");
    	ViewUtils.hideButtonBar(this,
	    		(LinearLayout) findViewById(R.id.b1),
	    		(ImageView) findViewById(R.id.bhideButtonBar1),
	    		ViewUtils.HideDirection.Left);

    }

    /**
     * Slides the b3 bar away to the right, using its toggle image.
     */
    public void hideButtonBar2(View view) {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "hideButtonBar2");

    	ViewUtils.hideButtonBar(this,
	    		(LinearLayout) findViewById(R.id.b3),
	    		(ImageView) findViewById(R.id.bhideButtonBar2),
	    		ViewUtils.HideDirection.Right);

    }

    public void imageEffect(View view) {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "imageEffect");

		this.getTracker().send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("showimageeffect").build());

		Intent intent = new Intent(this, ImageEffectActivity.class);
		// Passes the saved composite's path to the effect screen.
		intent.putExtra("image", this.photoFile.getPath());
		startActivity(intent);
    }

    @Override
    public void onBackPressed() {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "onBackPressed");

        // Stops pending image loader work before leaving the screen.
        ImageLoader.getInstance().stop();
        super.onBackPressed();
    }

    public void showGallery(View view) {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "showGallery");

		this.getTracker().send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("showgallery").build());

		Intent intent = new Intent(this, GalleryActivity.class);
		// Opens the gallery at fragment index 1.
		intent.putExtra("com.ixranix.gallery.FRAGMENT_INDEX", 1);
		startActivity(intent);
    }

    /**
     * Applies the flash mode and icon for the state the flash machine is now in. Example: from
     * Auto, RotateFlash enters On, so FLASH_MODE_ON and the flashon icon are set. With no open
     * camera only a toast is shown.
     */
    final void changeFlashType() {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "changeFlashType");

		if (this.camera == null) {
			Toast.makeText(this, this.getResources().getString(R.string.eCamara), Toast.LENGTH_SHORT).show();
			return;
		}

    	final Camera.Parameters params = this.camera.getParameters();
    	final ImageView iconFlashModes = (ImageView) findViewById(R.id.bSelectFlash);

		if (flashStateMachine.isInState(FlashState.Auto)) {
			params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
			ImageUtils.applySampledResourceToImageView(this.getResources(), R.drawable.flashauto, iconFlashModes, true);
		} else if (flashStateMachine.isInState(FlashState.On)) {
			params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
			ImageUtils.applySampledResourceToImageView(this.getResources(), R.drawable.flashon, iconFlashModes, true);
		} else if (flashStateMachine.isInState(FlashState.Off)) {
			params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			ImageUtils.applySampledResourceToImageView(this.getResources(), R.drawable.flashoff, iconFlashModes, true);
		}

		// A rejected mode is only logged; the icon has already been changed.
		try {
			this.camera.setParameters(params);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

    }

    /**
     * Records the press and advances the flash cycle; with no machine nothing else happens.
     */
    public void selectFlash(View view) {
    	Crashlytics.log(Log.DEBUG, "camera.backfront", "selectFlash");

		this.getTracker().send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("changeflashtype").build());

		if (this.flashStateMachine != null)
			this.flashStateMachine.fire(FlashTrigger.RotateFlash);
    }
}
