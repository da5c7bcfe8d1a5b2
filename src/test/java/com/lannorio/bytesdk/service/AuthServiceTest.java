/*
 * Checks AuthService.auth: it returns a JSON payload with the configured channel and app ids, the
 * given uid and access token, a timestamp, and a sign computed over all the other fields.
 */
package com.lannorio.bytesdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthServiceTest {

    @Test
    public void authSignsTheConfiguredIdsWithTheGivenUser() throws Exception {
        JSONObject payload = new JSONObject(AuthService.auth("open-1", "token-1"));

        assertEquals("bytesdk-any", payload.getString("channelid"));
        assertEquals("10086", payload.getString("appid"));
        assertEquals("open-1", payload.getString("uid"));
        assertEquals("token-1", payload.getString("access_token"));
        // Recomputes the sign independently: sorted key=value pairs are joined by & and hashed
        // with MD5.
        assertEquals(md5OfSortedPairs(payload), payload.getString("sign"));

        // Extra parameters passed as the third argument let the test fix the timestamp, so two
        // calls can be compared.
        Map<String, Object> sameTime = new HashMap<>();
        sameTime.put("timestamp", payload.getString("timestamp"));
        assertEquals(payload.getString("sign"),
                new JSONObject(AuthService.auth("open-1", "token-1", sameTime)).getString("sign"));
        // With the same timestamp but a different uid, the sign must differ.
        assertNotEquals(payload.getString("sign"),
                new JSONObject(AuthService.auth("open-2", "token-1", sameTime)).getString("sign"));
    }

    private static String md5OfSortedPairs(JSONObject payload) throws Exception {
        List<String> pairs = new ArrayList<>();
        for (Iterator<String> keys = payload.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("sign")) {
                pairs.add(key + "=" + payload.getString(key));
            }
        }
        Collections.sort(pairs);
        byte[] digest = MessageDigest.getInstance("MD5").digest(String.join("&", pairs).getBytes("UTF-8"));
        // The %032x format keeps leading zeros that a BigInteger would drop.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
