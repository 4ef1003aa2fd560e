// Charging-server stand-in: one parsed request (method, path, query/form/JSON parameters, uploaded files, headers).
package chargeserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    public final String method;
    /** Without leading slashes, e.g. "api/v1/app/cust/checkPhone". */
    public final String path;
    /** For a "prefix/*" registration: the part of the path after the prefix (e.g. the id in "api/v1/cust/10001"). */
    public String rest = "";
    public final Map<String, String> query;
    public final Map<String, String> form;
    /** Uploaded files of a multipart form, by field name. */
    public final Map<String, byte[]> files;
    /** The JSON body, or an empty object. */
    public final JsonObject json;
    public final Headers headers;

    private Req(String method, String path, Map<String, String> query, Map<String, String> form, Map<String, byte[]> files,
                JsonObject json, Headers headers) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.form = form;
        this.files = files;
        this.json = json;
        this.headers = headers;
    }

    static Req parse(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> query = decode(ex.getRequestURI().getRawQuery());
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        if (type.contains("json") && !body.isEmpty()) {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) json = e.getAsJsonObject();
        } else if (type.contains("x-www-form-urlencoded")) {
            form = decode(body);
        } else if (type.contains("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9);
            multipart(new String(bytes, StandardCharsets.ISO_8859_1), boundary, form, files);
        }
        return new Req(ex.getRequestMethod(), path, query, form, files, json, ex.getRequestHeaders());
    }

    /** Splits a multipart body (read as ISO-8859-1, a byte a char) into text fields and file parts. */
    private static void multipart(String body, String boundary, Map<String, String> form, Map<String, byte[]> files) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.endsWith("\r\n")) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, part.length() - 2);
            Matcher name = PART_NAME.matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                byte[] text = content.getBytes(StandardCharsets.ISO_8859_1);
                form.put(name.group(1), new String(text, StandardCharsets.UTF_8));
            }
        }
    }

    private static Map<String, String> decode(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A parameter from the JSON body, the form or the query (in that order), as text; null when absent. */
    public String param(String name) {
        JsonElement e = json.get(name);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        if (form.containsKey(name)) return form.get(name);
        return query.get(name);
    }

    /** A non-empty parameter, or null. */
    public String text(String name) {
        String v = param(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    public int integer(String name, int fallback) {
        String v = text(name);
        try {
            return v == null ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public double number(String name, double fallback) {
        String v = text(name);
        try {
            return v == null ? fallback : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }
}
