// Stand-in for the Google Maps SDK's Cap (play-services-maps): how a polyline's end is drawn.
package com.google.android.gms.maps.model;

public class Cap {
}
