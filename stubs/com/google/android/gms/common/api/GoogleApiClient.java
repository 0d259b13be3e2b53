/*
 * Stand-in for Google Play services' GoogleApiClient: the handle BaseGameActivity hands to the
 * game services. There is no Play services connection here.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
