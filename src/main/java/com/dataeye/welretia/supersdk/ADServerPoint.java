/*
 * Reports game analytics events through ByteApi's sendEvent. Each event method packs its string
 * arguments into a JSONObject under fixed keys, sends it under a fixed event name, then writes a
 * debug log line. The one instance is reached through getInstance and is built by a nested holder
 * class. The event methods keep no state between calls and need no call order.
 */
package com.dataeye.welretia.supersdk;

import android.util.Log;

import com.lannorio.bytesdk.api.ByteApi;

import org.json.JSONException;
import org.json.JSONObject;

public class ADServerPoint {

    private static String TAG = ADServerPoint.class.getSimpleName();
    private ADServerPoint() {

    }

    /**
     * Returns the holder's INSTANCE, which the JVM creates once, when SingleModel is first loaded,
     * which happens on the first call here.
     */
    public static ADServerPoint getInstance() {
        return SingleModel.INSTANCE;
    }

    private static class SingleModel {
        private static ADServerPoint INSTANCE = new ADServerPoint();
    }

    /*    游戏开始    */
    private void startGame() {
        // A null payload sends the event with no parameters.
        ByteApi.getInstance().sendEvent("startgame", null);
        Log.d(TAG,"startGame...");
    }

    /*     分享     */
    private void shareAction() {
        ByteApi.getInstance().sendEvent("shareaction", null);
        Log.d(TAG,"shareAction...");
    }

    /*    游戏结束     */
    private void overLevel(String relive, String mode, String result, String ishard) {
        JSONObject data = new JSONObject();
        try {
            // A null argument leaves its key out, because Android's JSONObject.put with a null
            // value removes that key.
            data.put("relive", relive);
            data.put("mode", mode);
            data.put("result", result);
            data.put("ishard", ishard);
        } catch (JSONException e) {
            // On a JSONException the trace is only printed, and the event below is still sent with
            // whatever keys were added before the failure.
            e.printStackTrace();
        }
		ByteApi.getInstance().sendEvent("overlevel", data);
		Log.d(TAG,"overLevel...");
	}

	/*   关卡开始    */
	private void startLevel(String mode, String ishard) {
		JSONObject data = new JSONObject();
		try {
			data.put("mode", mode);
			data.put("ishard", ishard);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ByteApi.getInstance().sendEvent("startlevel", data);
		Log.d(TAG,"startLevel...");
	}

	/*    道具使用   */
	private void onItemuse(String itemid) {
		JSONObject data = new JSONObject();
		try {
			data.put("itemid", itemid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ByteApi.getInstance().sendEvent("onitemuse", data);
		Log.d(TAG,"onItemuse...");
	}

	/*    简单角色   */
	private void getCharacter(String count) {
		JSONObject data = new JSONObject();
		try {
			data.put("count", count);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Both getCharacter overloads use the event name "character", so receivers can tell them
		// apart only by their keys: count, or characterid and characterlevel.
		ByteApi.getInstance().sendEvent("character", data);
		Log.d(TAG,"getCharacter..."+count);
	}

	/*   详细角色     */
	private void getCharacter(String characterid, String characterlevel) {
		JSONObject data = new JSONObject();
		try {
			data.put("characterid", characterid);
			data.put("characterlevel", characterlevel);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ByteApi.getInstance().sendEvent("character", data);
		// Id and level are joined with no separator, so "7" and "3" log as "getCharacter...73".
		Log.d(TAG,"getCharacter..."+characterid+characterlevel);
	}

	/*     货币交易     */
	private void dealCoins(String dealid) {
		JSONObject data = new JSONObject();
		try {
			data.put("dealid", dealid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ByteApi.getInstance().sendEvent("dealcoins", data);
		Log.d(TAG,"dealCoins...");
	}

	/*    货币获得     */
	private void rewardsCoins(String rewardid) {
		JSONObject data = new JSONObject();
		try {
			data.put("rewardid", rewardid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ByteApi.getInstance().sendEvent("rewardscoins", data);
		Log.d(TAG,"rewardsCoins...");
	}

	/*     广告事件    */
	private void beforeAdvertising(String position) {
		JSONObject data = new JSONObject();
		try {
			data.put("position", position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The event name "advertising" differs from the method name, so a search for
		// "beforeAdvertising" will not find it in event data.
		ByteApi.getInstance().sendEvent("advertising", data);
		Log.d(TAG,"beforeAdvertising...");
	}
}
