/*
 * Exercises ByteSDKUnity3DWrapper as Unity would call it, with the default channel any. Each test
 * first runs MainActivity through its full start-up and registers the wrapper's callbacks. It then
 * reads what reached Unity from the Unity log of ByteSDKCallback messages, and also checks the
 * bytesdk and AppLog logs. The tests cover init, login, logout, switch account, exit, role reports
 * and the queries answered by a channel without extras.
 */
package com.lannorio.bytesdk.api.unity3d;

import static com.welretia.superad.TestSupport.lastToUnity;
import static com.welretia.superad.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannorio.bytesdk.api.ByteApi;
import com.lannorio.bytesdk.api.entity.RoleInfo;
import com.welretia.superad.MainActivity;

import java.util.Arrays;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ByteSDKUnity3DWrapperTest {

    private final ByteSDKUnity3DWrapper wrapper = ByteSDKUnity3DWrapper.getInstance();

    @Before
    public void startGame() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Registering after start-up still delivers the init result, as the first test shows.
        wrapper.setCallback();
    }

    @Test
    public void initResultReachesUnity() throws Exception {
        assertEquals("{\"code\":200,\"msg\":\"Init Success\",\"channelcode\":\"any\"}",
                lastToUnity("onInitSuccess").toString());
    }

    @Test
    public void loginLogoutAndSwitchAccountReachUnity() throws Exception {
        wrapper.login("");
        assertEquals("bytesdk-any-login", lastToUnity("onLoginSuccess").getString("authInfo"));
        assertTrue(logs("AppLog").contains("event sdk_c_login_start null"));

        wrapper.logout("");
        // Switching account reports onLogoutFinish, the same message as logout, hence two
        // identical entries.
        wrapper.switchAccount("");
        assertEquals(Arrays.asList(
                        "ByteSDKCallback.onLoginSuccess({\"code\":200,\"authInfo\":\"bytesdk-any-login\"})",
                        "ByteSDKCallback.onLogoutFinish({\"code\":200,\"msg\":\"\"})",
                        "ByteSDKCallback.onLogoutFinish({\"code\":200,\"msg\":\"\"})"),
                logs("Unity").subList(logs("Unity").size() - 3, logs("Unity").size()));
    }

    @Test
    public void exitTellsUnityThatTheGameShowsItsOwnExit() {
        wrapper.exit("");
        // With no channel exit dialog, Unity gets onNoChannelExiter with a null body.
        assertEquals("ByteSDKCallback.onNoChannelExiter(null)", logs("Unity").get(logs("Unity").size() - 1));
    }

    @Test
    public void roleReportsAreParsedAndHandedToTheChannel() {
        // roleCreateTime is epoch milliseconds as a string; parsing turns it into a Date.
        String role = "{\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"7\",\"roleCreateTime\":\"1700000000000\"}";
        wrapper.onCreateRole(role);
        wrapper.onRoleLevelup(role);
        wrapper.onEnterGame(role);
        String parsed = RoleInfo.parseJsonToObject(role).toString();
        assertTrue(parsed.contains("roleCreateTime=" + new Date(1700000000000L)));
        for (String report : Arrays.asList("onCreateRole", "onRoleLevelup", "onEnterGame")) {
            // Each report logs the parsed RoleInfo's toString, so all three must match it.
            assertTrue(logs("bytesdk").contains("end to " + report + " roleInfo=" + parsed));
        }

        // An unparseable time yields null while the other fields still parse.
        RoleInfo unsure = RoleInfo.parseJsonToObject("{\"roleCreateTime\":\"yesterday\",\"roleLevel\":\"8\"}");
        assertNull(unsure.getRoleCreateTime());
        assertEquals("8", unsure.getRoleLevel());
    }

    @Test
    public void channelQueriesAnswerForAChannelThatSupportsNoExtras() {
        // Counted first, to prove that the queries and the unsupported bind and user-center calls
        // send nothing to Unity.
        int toUnity = logs("Unity").size();
        assertEquals("bytesdk-any", wrapper.getChannelId());
        assertFalse(ByteApi.getInstance().isSupportOpenUserCenter());
        assertFalse(ByteApi.getInstance().isSupportBindAccount());
        // An unsupported method returns null and writes a not-support line to the bytesdk log.
        assertNull(wrapper.callByteMethod("getExtraInfo", "{}"));
        wrapper.bindAccount("");
        wrapper.openUserCenter("");
        assertEquals(toUnity, logs("Unity").size());
        assertTrue(logs("bytesdk").contains("current channel not support methodName=getExtraInfo"));
        assertNull(ByteApi.getInstance().getChildChannelId(RuntimeEnvironment.getApplication()));
    }
}
