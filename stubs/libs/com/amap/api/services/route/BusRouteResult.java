// Stand-in for the AMap search SDK's BusRouteResult (com.amap.api.services.route): only named by the listener; this stand-in plans drive routes only.
package com.amap.api.services.route;

public class BusRouteResult {
}
