/*
 * Events MainActivity fires to move its photo machine between shots.
 */
package com.ixranix.camera.backfront;

enum Trigger {
	FirstPhotoShooted,
	FirstPhotoTaken,
	SecondPhotoShooted,
	SecondPhotoTaken,
	Reset
}
