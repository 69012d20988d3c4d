/*
 * Fetches a URL only after authentication has been attempted, and strips the callback wrapper from
 * JSONP replies so that the JSON body can be parsed.
 */
package com.tencent.tencentmap.mapsdk.search;

import com.tencent.tencentmap.mapsdk.common.HttpHelper;
import com.tencent.tencentmap.mapsdk.common.HttpResponse;
import com.tencent.tencentmap.mapsdk.map.AuthManager;
import com.tencent.tencentmap.mapsdk.map.AuthState;
import com.tencent.tencentmap.mapsdk.map.LocationCallback;

public class ResponseUtil
{
  public static HttpResponse decodeResponse(String url)
  {
    try {
    // Authentication is retried on every call until it succeeds; if the state is FAIL after that
    // attempt, the request is aborted.
    if (AuthManager.authState != AuthState.SUCCESS)
      AuthManager.authenticate((LocationCallback) null);
    if (AuthManager.authState == AuthState.FAIL)
      throw new Exception("\u9274\u6743\u5931\u8d25\uff0c\u8bf7\u5230\u793a\u4f8b\u5730\u56fe\u5b98\u7f51\u7533\u8bf7\u5f00\u53d1key");
    HttpResponse response = HttpHelper.request(url, "Android_SDK");
    return response;
    } catch (Throwable throwable) {
        // Any throwable, checked ones included, escapes unwrapped, so callers see the original
        // exception type.
        throw sneakyThrow(throwable);
    }
  }

  public static String stripJsonp(String response)
  {
    if (response == null)
      return null;
    int num;
    String prefix = "Android_SDK && Android_SDK(";
    if (!response.contains((CharSequence)prefix)) {
        prefix = "Android_SDK&&Android_SDK(";
        if (!response.contains((CharSequence)prefix)) {
            return response;
        }
    }
    num = response.length();
    // Cuts the prefix length from the front and one trailing character from the end, so
    // "Android_SDK&&Android_SDK({...})" becomes "{...}".
    String body = response.substring(((String)prefix).length(), num - 1);
    return body;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
