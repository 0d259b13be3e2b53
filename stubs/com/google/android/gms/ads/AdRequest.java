/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder. There is no ad network here, so a
 * request carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	public static final int GENDER_FEMALE = 2;

	public static final class Builder {

		public Builder setGender(int gender) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
