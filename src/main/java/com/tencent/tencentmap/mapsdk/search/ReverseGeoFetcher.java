/*
 * Turns a GeoPoint into a reverse-geocoding result. reverseGeocode builds a JSONP query URL from
 * the point in degrees and fetches it through ResponseUtil, then parseReverseGeoResult decodes,
 * unwraps and parses the reply. The detail section's results array becomes Place objects and its
 * poilist array becomes Poi objects, each through a per-item parser that drops entries it cannot
 * read; places keep partly parsed entries. Null is returned when the point, response, decoded
 * bytes or charset is unusable, or when the reply's error code is nonzero; other missing JSON keys
 * propagate as JSONException.
 */
package com.tencent.tencentmap.mapsdk.search;

import com.tencent.tencentmap.mapsdk.common.HttpResponse;
import com.tencent.tencentmap.mapsdk.map.GeoPoint;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ReverseGeoFetcher
{
  /**
   * Every key is required: a missing one throws JSONException, which parsePois catches to drop the
   * entry.
   */
  private Poi parsePoi(JSONObject json)
    throws JSONException
  {
    if (json == null)
      return null;
    Poi poi = new Poi();
    poi.name = json.getString("name");
    poi.address = json.getString("addr");
    poi.uid = json.getString("uid");
    poi.catalog = json.getString("catalog");
    float f1 = Float.parseFloat(json.getString("pointx"));
    float f2 = Float.parseFloat(json.getString("pointy"));
    // values beyond 360 are projected coordinates and are converted to degrees first
    int lngE6 = (int)(1000000.0D * (Math.abs(f1) > 360.0F ? com.tencent.tencentmap.mapsdk.common.CoordinateConverter.toLongitude(com.tencent.tencentmap.mapsdk.common.CoordinateConverter.convertX((int)f1)) : f1));
    int latE6 = (int)(1000000.0D * (Math.abs(f2) > 360.0F ? com.tencent.tencentmap.mapsdk.common.CoordinateConverter.toLatitude(com.tencent.tencentmap.mapsdk.common.CoordinateConverter.convertY((int)f2)) : f2));
    // Scaling by 1e6 gives microdegrees, so pointx 116.5 becomes 116500000; GeoPoint takes
    // latitude first, so the y value is passed first.
    poi.point = new GeoPoint(latE6, lngE6);
    return poi;
  }

  private ReverseGeoResult parseReverseGeoResult(HttpResponse response)
    throws JSONException
  {
    ReverseGeoResult result = null;
    if (response != null)
    {
      // The raw body is decoded before the charset is applied; a null result means the reply is
      // unusable, and null is returned.
      byte[] bytes = com.tencent.tencentmap.mapsdk.common.ResponseDecoder.decode(response.data);
      if (bytes == null)
        return result;
      String str;
      try
      {
        str = new String(bytes, response.charset);
      }
      catch (UnsupportedEncodingException e)
      {
        return result;
      }
      // stripJsonp returns non-JSONP text unchanged, so plain JSON replies parse as well.
      str = ResponseUtil.stripJsonp(str);
      if (str != null)
      {
        JSONObject root = new JSONObject(str);
        JSONObject section = root.getJSONObject("info");
        // A nonzero error code in info marks a failed query and gives null rather than an empty
        // result.
        if ((section != null) && (section.getInt("error") == 0))
        {
          section = root.getJSONObject("detail");
          if (section != null)
          {
            result = new ReverseGeoResult();
            // Either list is null when its array is empty.
            result.places = parsePlaces(section.getJSONArray("results"));
            result.pois = parsePois(section.getJSONArray("poilist"));
          }
        }
      }
    }
    return result;
  }

  private String buildReverseGeoUrl(float latitude, float longitude)
  {
    // Longitude comes before latitude, joined by an encoded comma; the cb value matches the prefix
    // that stripJsonp removes.
    String str = "https://api.map.example/rgeoc/?lnglat=" + longitude + "%2C" + latitude + "&output=jsonp&fr=" + "Android_SDK" + "&cb=" + "Android_SDK";
    return str;
  }

  private List parsePois(JSONArray array)
  {
    int i;
    Poi poi;
    List result = null;
    if (array == null)
      return result;
    i = array.length();
    poi = null;
    // An empty array yields null, not an empty list, so callers must handle both.
    if (i <= 0)
      return result;
    result = new ArrayList();
    for (int j = 0; j < i; j++) {
        poi = null;
        try {
            JSONObject jsonObject = array.getJSONObject(j);
            if (jsonObject == null) {
                continue;
            }
            poi = parsePoi(jsonObject);
        } catch (org.json.JSONException ex) {
            // skip entries that cannot be parsed
        }
        if (poi != null) {
            result.add(poi);
        }
    }
    return result;
  }

  private Place parsePlace(JSONObject json)
  {
    Place result = null;
    if (json == null)
      return result;
    Place place = new Place();
    try
    {
      place.name = json.getString("name");
      place.type = json.getString("dtype");
      double d1 = json.getDouble("pointx");
      double d2 = json.getDouble("pointy");
      // Unlike parsePoi, the coordinates are taken as degrees with no projection check and scaled
      // to microdegrees, latitude first.
      place.location = new GeoPoint((int)(1000000.0D * d2), (int)(1000000.0D * d1));
      place.distance = (float)json.getDouble("dist");
      place.adcode = json.getString("adcode");
      result = place;
      return result;
    }
    catch (JSONException e)
    {
    }
    // a partly filled place is still returned
    return place;
  }

  private List parsePlaces(JSONArray array)
  {
    int i;
    Place place;
    List result = null;
    if (array == null)
      return result;
    i = array.length();
    JSONObject jsonObject = null;
    if (i <= 0)
      return result;
    result = new ArrayList();
    // Indices whose element is not a JSON object are skipped; parsePlace returns non-null for any
    // non-null object, so each readable entry is added.
    for (int j = 0; ; j++)
    {
      if (j >= i)
        break;
      jsonObject = null;
      try
      {
        jsonObject = array.getJSONObject(j);
      }
      catch (JSONException e)
      {
      }
      if (jsonObject == null)
        continue;
      place = parsePlace(jsonObject);
      if (place == null)
        continue;
      ((List) (result)).add(place);
    }
    return result;
  }

  public ReverseGeoResult reverseGeocode(GeoPoint point)
    throws JSONException
  {
    ReverseGeoResult result = null;
    if (point == null)
      return result;
    // The E6 integers are turned back into degree floats for the URL, so 39900000 becomes 39.9.
    String str = buildReverseGeoUrl((float)(1.0E-06D * point.getLatitudeE6()), (float)(1.0E-06D * point.getLongitudeE6()));
    if (str != null)
    {
      // Authentication and network errors from decodeResponse propagate unchecked; a null response
      // gives null.
      HttpResponse response = ResponseUtil.decodeResponse(str);
      if (response == null)
        return result;
      result = parseReverseGeoResult(response);
    }
    return result;
  }
}
