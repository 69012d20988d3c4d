/*
 * Holds one place's name, address, uid, catalog and map point as public fields, all null until
 * set.
 */
package com.tencent.tencentmap.mapsdk.search;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;

/**
 * 反向地址解析结果中的一个兴趣点。
 */
public class Poi
{
  public String name = null;
  public String address = null;
  public String uid = null;
  public String catalog = null;
  public GeoPoint point = null;
}
