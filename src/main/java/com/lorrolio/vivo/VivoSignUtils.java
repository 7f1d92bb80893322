package com.lorrolio.vivo;

import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo's pay signature.
 */
public class VivoSignUtils {
    /**
     * Entries with an empty value are left out; the rest, sorted by key, are joined as key=value
     * with &, then & and the MD5 of the app secret are added, and the whole is hashed with MD5.
     */
    public static String getVivoSign(Map<String, String> params, String appSecret) {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                pairs.add(entry.getKey() + "=" + entry.getValue());
            }
        }
        return md5(TextUtils.join("&", pairs) + "&" + md5(appSecret));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
