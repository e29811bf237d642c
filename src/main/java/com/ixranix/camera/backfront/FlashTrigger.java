/*
 * The single event that moves MainActivity's flash cycle to its next mode.
 */
package com.ixranix.camera.backfront;

enum FlashTrigger {
	RotateFlash
}
