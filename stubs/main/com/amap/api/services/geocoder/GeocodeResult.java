// Stand-in for the AMap search SDK's GeocodeResult (named by OnGeocodeSearchListener; the
// stand-in does no forward geocoding).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
