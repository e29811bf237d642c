/*
 * Lets a fragment ask its host activity to rebuild the thumbnail grid.
 */
package com.ixranix.gallery;

public interface GridChangeListener {
	public void refreshGrid();
}
