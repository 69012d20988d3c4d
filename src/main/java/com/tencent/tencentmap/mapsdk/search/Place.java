/*
 * Plain holder for one reverse-geocoded place; location is in microdegrees, latitude first.
 */
package com.tencent.tencentmap.mapsdk.search;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;

public class Place
{
  public String name = null;
  public String type = null;
  public GeoPoint location = null;
  public float distance = 0.0F;
  public String adcode = null;
}
