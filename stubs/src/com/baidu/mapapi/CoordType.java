// Stand-in for com.baidu.mapapi.CoordType (Baidu Map SDK, not served by any reachable registry):
// the coordinate system the map uses.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
