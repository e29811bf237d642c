/*
 * Steps of the two-shot cycle that MainActivity's photo machine moves through.
 */
package com.ixranix.camera.backfront;

enum State {
	Initial,
	FirstPhotoFocused,
	FirstPhotoDone,
	SecondPhotoFocused,
	SecondPhotoDone,
	Ready
}
