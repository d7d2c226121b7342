/*
 * Sends an HTTPS GET and returns the body with the status code. The URL and parameters are fixed
 * at construction; the public headers map starts empty, and any entries added to it before execute
 * are sent. execute builds the final URL with buildQueryUrl, reads the whole body as UTF-8 text,
 * and releases the stream and connection on success or failure.
 */
package app.network;

import android.util.Log;



import http.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;


public final class HttpGetRequest {
  public final HashMap headers;
  public final Map<String, String> params;
  public final String url;

  public HttpGetRequest(String url, HashMap params) {
    this.url = url;
    this.params = params;
    this.headers = new HashMap();
  }

  public static String buildQueryUrl(String url, Map map) {
    StringBuilder query = new StringBuilder();
    // Returning early for an empty map also keeps the next() call below from throwing on an empty
    // iterator.
    if (map.isEmpty()) {
      return url;
    }
    Iterator it = map.entrySet().iterator();
    Map.Entry entry = (Map.Entry) it.next();
    StringBuilder firstPair = new StringBuilder();
    firstPair.append((String) entry.getKey());
    firstPair.append("=");
    firstPair.append(entry.getValue() == null ? "" : (String) entry.getValue());
    query.append(firstPair.toString());
    while (it.hasNext()) {
      Map.Entry nextEntry = (Map.Entry) it.next();
      StringBuilder pair = new StringBuilder("&");
      pair.append((String) nextEntry.getKey());
      pair.append("=");
      pair.append(nextEntry.getValue() == null ? "" : (String) nextEntry.getValue());
      query.append(pair.toString());
    }
    String queryString = query.toString();
    if (queryString.isEmpty()) {
      return url;
    }
    if (url.contains("?")) {
      return !url.endsWith("&") ? url + "&" + queryString : url + queryString;
    }
    return url + "?" + queryString;
  }

  public final HttpResponse execute() throws IOException {
    InputStream inputStream = null;
    HttpsURLConnection httpsURLConnection = null;
    String body = null;
    int responseCode;
    try {
      String requestUrl = buildQueryUrl(this.url, this.params);
      String message = "GET Request URL: " + requestUrl;
      if (Log.isLoggable("FirebaseCrashlytics", 2)) {
        Log.v("FirebaseCrashlytics", message, null);
      }
      // The cast requires an https URL; an http URL yields a plain connection and a
      // ClassCastException.
      httpsURLConnection = (HttpsURLConnection) new URL(requestUrl).openConnection();
      httpsURLConnection.setReadTimeout(10000);
      httpsURLConnection.setConnectTimeout(10000);
      httpsURLConnection.setRequestMethod("GET");
      for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
        httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
      }
      httpsURLConnection.connect();
      responseCode = httpsURLConnection.getResponseCode();
      // For error statuses the standard connection throws from getInputStream, so such responses
      // reach the caller as an exception instead of an HttpResponse.
      inputStream = httpsURLConnection.getInputStream();
      if (inputStream != null) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder content = new StringBuilder();
        while (true) {
          int read = bufferedReader.read(buffer);
          if (read == -1) {
            break;
          }
          content.append(buffer, 0, read);
        }
        body = content.toString();
      }
    } catch (Throwable th) {
      // On any failure the stream and connection are released before the original exception is
      // rethrown.
      if (inputStream != null) {
        inputStream.close();
      }
      if (httpsURLConnection != null) {
        httpsURLConnection.disconnect();
      }
      throw th;
    }
    if (inputStream != null) {
      inputStream.close();
    }
    httpsURLConnection.disconnect();
    return new HttpResponse(body, responseCode);
  }
}
