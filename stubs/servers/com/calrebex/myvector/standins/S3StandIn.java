/*
 * Keeps every configured bucket in one in-memory map keyed "bucket/key", which reset() refills
 * from the data file.
 */
package com.calrebex.myvector.standins;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Amazon S3, for the buckets of standins/s3.json, under their virtual-hosted names
 * (bucket.s3.region.amazonaws.com): it stores objects in memory and answers HEAD, GET, PUT and
 * DELETE on them, with their MD5 as ETag, for requests signed with the bucket's access key (V2 or
 * V4 signature; aws-chunked uploads are decoded). A bucket starts with the objects the data file
 * names (files of standins/).
 */
public final class S3StandIn implements StandIns.Site {
    private static final JsonObject DATA = Users.read("s3.json", JsonObject.class);
    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    private final String bucket;
    private final String accessKey;

    private S3StandIn(String bucket, String accessKey) {
        this.bucket = bucket;
        this.accessKey = accessKey;
    }

    static void install() {
        reset();
        for (Map.Entry<String, JsonElement> entry : DATA.getAsJsonObject("buckets").entrySet()) {
            JsonObject settings = entry.getValue().getAsJsonObject();
            StandIns.register(entry.getKey() + ".s3." + settings.get("region").getAsString() + ".amazonaws.com",
                    new S3StandIn(entry.getKey(), settings.get("accessKey").getAsString()));
        }
    }

    /** Puts every bucket back as the data file has it. */
    public static void reset() {
        OBJECTS.clear();
        for (Map.Entry<String, JsonElement> bucket : DATA.getAsJsonObject("buckets").entrySet()) {
            for (Map.Entry<String, JsonElement> object : bucket.getValue().getAsJsonObject().getAsJsonObject("objects").entrySet()) {
                try (InputStream in = S3StandIn.class.getResourceAsStream("/standins/" + object.getValue().getAsString())) {
                    OBJECTS.put(bucket.getKey() + "/" + object.getKey(), Exchange.readAll(in));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The content of an object, or null when the bucket has no such key. */
    public static byte[] object(String bucket, String key) {
        return OBJECTS.get(bucket + "/" + key);
    }

    @Override
    public void handle(Exchange ex) throws IOException {
        String auth = ex.header("Authorization");
        // Only the access key in the Authorization header is checked, never the signature, so a
        // wrongly signed request passes here, whereas Amazon S3 answers 403 SignatureDoesNotMatch.
        if (auth == null || !(auth.startsWith("AWS " + accessKey + ":") || auth.contains("Credential=" + accessKey + "/"))) {
            error(ex, 403, "InvalidAccessKeyId", "The AWS access key Id you provided does not exist in our records.");
            return;
        }
        String key = bucket + "/" + java.net.URLDecoder.decode(ex.path.substring(1), "UTF-8");
        byte[] content = OBJECTS.get(key);
        switch (ex.method) {
            case "PUT":
                content = decode(ex);
                OBJECTS.put(key, content);
                ex.addHeader("ETag", etag(content));
                ex.send(200, "application/xml", new byte[0]);
                return;
            case "DELETE":
                OBJECTS.remove(key);
                ex.send(204, "application/xml", new byte[0]);
                return;
            case "HEAD":
            case "GET":
                if (content == null) {
                    if (ex.method.equals("HEAD")) {
                        ex.http.sendResponseHeaders(404, -1);
                    } else {
                        error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                    }
                    return;
                }
                ex.addHeader("ETag", etag(content));
                // Every object is served as image/jpeg whatever Content-Type it was uploaded with,
                // whereas Amazon S3 returns the type stored at upload.
                ex.addHeader("Content-Type", "image/jpeg");
                if (ex.method.equals("HEAD")) {
                    ex.addHeader("Content-Length", String.valueOf(content.length));
                    ex.http.sendResponseHeaders(200, -1);
                } else {
                    ex.send(200, "image/jpeg", content);
                }
                return;
            default:
                error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    /** The object's bytes: the body, or the data of its chunks when sent aws-chunked. */
    private static byte[] decode(Exchange ex) {
        String sha = ex.header("x-amz-content-sha256");
        if (sha == null || !sha.startsWith("STREAMING-")) {
            return ex.body;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < ex.body.length) {
            int lineEnd = pos;
            while (ex.body[lineEnd] != '\r') {
                lineEnd++;
            }
            String header = new String(ex.body, pos, lineEnd - pos, StandardCharsets.US_ASCII);
            // The chunk signature after the ";" is dropped unchecked, whereas Amazon S3 verifies
            // each chunk's signature.
            int size = Integer.parseInt(header.split(";")[0], 16);
            out.write(ex.body, lineEnd + 2, size);
            pos = lineEnd + 2 + size + 2;
            if (size == 0) {
                break;
            }
        }
        return out.toByteArray();
    }

    private static String etag(byte[] content) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(content);
            return "\"" + String.format("%032x", new BigInteger(1, md5)) + "\"";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(Exchange ex, int status, String code, String message) throws IOException {
        ex.send(status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                + "</Code><Message>" + message + "</Message><RequestId>standin</RequestId></Error>");
    }
}
