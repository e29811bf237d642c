/*
 * Flash modes that MainActivity's flash button cycles through.
 */
package com.ixranix.camera.backfront;

enum FlashState {
	Auto,
	On,
	Off
}
