/*
 * Part of the stand-in for the app's backend (the real one is not available): one HTTP request as
 * the routes read it. Parameters come from the query string and from a url-encoded form body; a
 * JSON body is kept as an object; a multipart body is split into its named parts.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Request {
    public final String method;
    public final String path;
    public final String authorization;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, String> pathVars = new HashMap<>();
    public final Map<String, byte[]> parts = new HashMap<>();
    public JsonObject body = new JsonObject();
    /** The user that the request's token belongs to, set by the router for calls that need one. */
    public JsonObject user;

    public Request(String method, String path, String query, String contentType, String authorization, byte[] raw) {
        this.method = method;
        this.path = path;
        this.authorization = authorization;
        parseForm(query);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json") && raw.length > 0) {
            JsonElement element = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (element.isJsonObject()) {
                body = element.getAsJsonObject();
            }
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(raw, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    /** Splits "--boundary"-separated parts; each part's name comes from its Content-Disposition header. */
    private void parseMultipart(byte[] raw, String boundary) {
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, marker, 0);
        while (start >= 0) {
            int headersStart = start + marker.length + 2;
            int next = indexOf(raw, marker, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(raw, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                int nameAt = headers.indexOf("name=\"");
                if (nameAt >= 0) {
                    String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                    byte[] content = new byte[next - 2 - (headersEnd + 4)];
                    System.arraycopy(raw, headersEnd + 4, content, 0, content.length);
                    parts.put(name, content);
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A parameter from the path, the query/form or the JSON body, in that order; null when absent or empty. */
    public String str(String name) {
        String value = pathVars.get(name);
        if (value == null) {
            value = params.get(name);
        }
        if (value == null && body.has(name) && !body.get(name).isJsonNull()) {
            value = body.get(name).getAsString();
        }
        return value == null || value.isEmpty() ? null : value;
    }

    public Integer integer(String name) {
        String value = str(name);
        return value == null ? null : (int) Double.parseDouble(value);
    }

    public int integer(String name, int fallback) {
        Integer value = integer(name);
        return value == null ? fallback : value;
    }
}
