/*
 * Stand-in for Chartboost's CBOrientation: the orientation the app asks its ads to take.
 */
package com.chartboost.sdk.Libraries;

public enum CBOrientation {
	PORTRAIT
}
