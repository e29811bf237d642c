package com.google.android.gms.ads;

/**
 * Stand-in for an ad request of the ad service, which is not rebuilt here: it carries nothing.
 */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
