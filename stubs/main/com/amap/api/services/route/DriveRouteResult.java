// Stand-in for the AMap search SDK's DriveRouteResult (named by OnRouteSearchListener; the
// stand-in plans bus routes only).
package com.amap.api.services.route;

public class DriveRouteResult {
}
