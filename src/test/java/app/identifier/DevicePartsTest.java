/*
 * Checks small device and utility helpers under Robolectric: device ids, IMEI and MAC reads,
 * identifier lookups through a content provider, a binder proxy for the open id interface,
 * density-scaled UI sizes, a frame layout's window callbacks, and byte, math and MD5 helpers. Only
 * the DevUtils and window-layout tests launch the activity through the AppTest base; the others
 * build their objects directly or register a provider. Expected values such as android-1 and an
 * empty OAID come from the base class set-up.
 */
package app.identifier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import app.bytes.ByteUtils;
import app.download.MathUtils;
import app.download.Md5Util;
import app.download2.AppUiStyle;
import app.openid.IOpenId;
import com.qq.e.comm.plugin.view.WindowStateFrameLayout;
import com.vivo.vms.IdProvider;
import fun.brariza.sdk.DevUtils;
import lib.ads.core.OaidCallback;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.AppApplication;
import org.cocos2dx.javascript.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DevicePartsTest extends AppTest {

    /**
     * Interface descriptor that the fake binder checks with enforceInterface and that the local
     * stub registers with attachInterface; it must match the token the proxy writes.
     */
    static final String OPEN_ID = "com.heytap.openid.IOpenID";

    @Test
    public void devUtilsReadTheDeviceIds() throws Exception {
        // launch() with no arguments grants nothing, so the first IMEI read runs without
        // phone-state permission and is expected to be empty.
        launch();
        assertEquals("android-1", DevUtils.getAndroidId());
        // The device id is expected to be the MD5 of the Android id, Build.SERIAL and the package
        // name, joined in that order with no separator.
        assertEquals(DevUtils.md5Hex("android-1" + Build.SERIAL + "com.example.game"), DevUtils.getDevId());
        // MD5 of abc, checked in the lowercase 32-digit hex form that Md5Util is also expected to
        // give at the end of this class.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DevUtils.md5Hex("abc"));
        assertEquals("", DevUtils.getIMEI());
        // Permissions and the shadow IMEI are set only after the empty read, so the same call is
        // checked with and without access.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        shadowOf(activity.getSystemService(TelephonyManager.class)).setImei("860000000000001");
        assertEquals("860000000000001", DevUtils.getIMEI());
        assertEquals("1.0.0", DevUtils.getVersionName());
        // The base set-up clears DevUtils.oaid, so the OAID stays empty until
        // OaidCallback.onGetOaid delivers one.
        assertEquals("", DevUtils.getOaid());
        new OaidCallback().onGetOaid("oaid-9");
        assertEquals("oaid-9", DevUtils.getOaid());

        String mac = DevUtils.getMAC();
        // The test accepts an uppercase colon-separated six-byte MAC, an empty string or the fixed
        // fallback text.
        assertTrue(mac, mac.matches("([0-9A-F]{2}:){5}[0-9A-F]{2}") || mac.isEmpty() || mac.equals("网络异常"));
        // Each byte is printed unsigned as two uppercase hex digits: 10 gives 0A, -1 gives FF, 16
        // gives 10 and 48 gives 30.
        assertEquals("0A:FF:00:10:20:30", DevUtils.formatMacBytes(new byte[]{10, -1, 0, 16, 32, 48}));
        // An empty byte array gives null, not an empty string.
        assertNull(DevUtils.formatMacBytes(new byte[0]));
        // A 5000-character input checks that readAllText returns the whole stream, not just its
        // first read.
        char[] text = new char[5000];
        Arrays.fill(text, 'x');
        assertEquals(new String(text), DevUtils.readAllText(new StringReader(new String(text))));
        // Runs a real shell echo and expects back the whole output line that contains the keyword;
        // with no matching line the result is null.
        assertEquals("eth0 HWaddr 02:42", DevUtils.execCommandFindLine("echo eth0 HWaddr 02:42", "HWaddr"));
        assertNull(DevUtils.execCommandFindLine("echo eth0", "HWaddr"));
    }

    @Test
    public void vivoIdentifiersComeFromTheProviderAndFollowItsChanges() {
        Context context = RuntimeEnvironment.getApplication();
        // Before a provider is registered under IdentifierClient.AUTHORITY, support is reported
        // false and the OAID read gives null instead of throwing.
        assertFalse(IdentifierHelper.isSupported(context));
        assertNull(IdentifierHelper.getOaid(context));

        Robolectric.setupContentProvider(IdProvider.class, IdentifierClient.AUTHORITY);
        // Keys follow the paths the helper reads: OAID alone, VAID_ plus this package name, and
        // AAID_ or UDID_ plus the app id passed in, game here.
        put("OAID", "oaid-1");
        put("VAID_" + context.getPackageName(), "vaid-1");
        put("AAID_game", "aaid-1");
        put("UDID_game", "udid-1");
        assertTrue(IdentifierHelper.isSupported(context));
        assertEquals("oaid-1", IdentifierHelper.getOaid(context));
        assertEquals("vaid-1", IdentifierHelper.getVaid(context));
        assertEquals("aaid-1", IdentifierHelper.getAppIdentifier(context, "game"));
        assertEquals("udid-1", IdentifierHelper.getSerialIdentifier(context, "game"));

        // The test expects the updated values on the next read, so answers are not kept from the
        // first lookup.
        put("OAID", "oaid-2");
        put("AAID_game", "aaid-2");
        assertEquals("oaid-2", IdentifierHelper.getOaid(context));
        assertEquals("aaid-2", IdentifierHelper.getAppIdentifier(context, "game"));
    }

    /**
     * Writes one identifier through ContentResolver.update on the content URI IdentifierId/<path>,
     * with the value in the value column.
     */
    static void put(String path, String value) {
        ContentValues values = new ContentValues();
        values.put("value", value);
        RuntimeEnvironment.getApplication().getContentResolver().update(
                Uri.parse("content://" + IdentifierClient.AUTHORITY + "/IdentifierId/" + path), values, null, null);
    }

    @Test
    public void openIdProxyMarshalsTheCallOverTheBinder() throws Exception {
        List<String> received = new ArrayList<>();
        // Records each transaction's code and three string arguments, answers the first call with
        // open-id-1 and each later one with a SecurityException written into the reply.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Reading the interface token first moves the parcel past it, so the three
                // readString calls line up with the proxy's arguments.
                data.enforceInterface(OPEN_ID);
                received.add(code + " " + data.readString() + " " + data.readString() + " " + data.readString());
                if (received.size() == 1) {
                    reply.writeNoException();
                    reply.writeString("open-id-1");
                } else {
                    // writeException stores the exception in the reply; the proxy rethrows it on
                    // the caller's side, which the second getOpenId call below expects.
                    reply.writeException(new SecurityException("refused"));
                }
                return true;
            }
        };
        // The remote binder has no local interface attached, so asInterface wraps it in a proxy
        // that sends calls through transact.
        IOpenId proxy = IOpenId.Stub.asInterface(remote);
        assertEquals("open-id-1", proxy.getOpenId("game", "app-1", "salt"));
        // The remote side sees transaction code 1 and the arguments in the order pkgName, appId,
        // salt.
        assertEquals("1 game app-1 salt", received.get(0));
        assertSame(remote, proxy.asBinder());
        try {
            proxy.getOpenId("game", "app-1", "salt");
            fail();
        } catch (SecurityException expected) {
            assertEquals("refused", expected.getMessage());
        }

        // A null binder gives a null interface rather than a proxy.
        assertNull(IOpenId.Stub.asInterface(null));
        IOpenId.Stub local = new IOpenId.Stub() {
            {
                // Registering this object under the descriptor lets asInterface return the stub
                // itself below instead of wrapping it in a proxy.
                attachInterface(this, OPEN_ID);
            }

            @Override
            public String getOpenId(String pkgName, String appId, String salt) {
                return "local";
            }

            @Override
            public android.os.IBinder asBinder() {
                return this;
            }
        };
        assertSame(local, IOpenId.Stub.asInterface(local));
    }

    @Test
    public void appUiStyleScalesWithTheDensity() {
        // xhdpi sets density 2, so each expected size is twice a density-independent value: 32, 48
        // and 16 px for 16, 24 and 8 dp.
        RuntimeEnvironment.setQualifiers("xhdpi");
        AppUiStyle style = new AppUiStyle(null, RuntimeEnvironment.getApplication());
        assertEquals(32, style.leftPadding());
        assertEquals(48, style.rightPadding());
        assertEquals(16, style.contentSpacing());
        assertEquals(36f, style.titleTextSize(), 0.01f);
        // The two colours are fixed ARGB values that do not change with density.
        assertEquals(0xEEFFFFFF, style.successBackgroundColor());
        assertEquals(0x88000000, style.errorBackgroundColor());
    }

    @Test
    public void windowStateFrameLayoutForwardsEachWindowEvent() {
        launch(PERMISSIONS);
        List<String> events = new ArrayList<>();
        WindowStateFrameLayout layout = new WindowStateFrameLayout(activity);
        // This visibility change comes before any listener is set, so the layout must accept a
        // null listener, and the event is not recorded.
        layout.dispatchWindowVisibilityChanged(View.GONE);
        layout.setListener(new WindowStateFrameLayout.WindowStateListener() {
            public void onAttached() { events.add("attached"); }
            public void onDetached() { events.add("detached"); }
            public void onStartTemporaryDetach() { events.add("start"); }
            public void onFinishTemporaryDetach() { events.add("finish"); }
            public void onVisibilityChanged(int visibility) { events.add("visibility " + visibility); }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Adding the layout to the content view attaches it to the window, which fires the
        // attached callback; clear() then drops that and anything else recorded so far.
        content.addView(layout);
        assertTrue(events.contains("attached"));
        events.clear();
        layout.dispatchStartTemporaryDetach();
        layout.dispatchFinishTemporaryDetach();
        layout.dispatchWindowVisibilityChanged(View.INVISIBLE);
        content.removeView(layout);
        // The order follows the calls: temporary-detach start, finish, INVISIBLE (4), then
        // detached when the view is removed.
        assertEquals(Arrays.asList("start", "finish", "visibility 4", "detached"), events);
    }

    @Test
    public void byteHelpers() {
        // Offset 4 plus count 6 ends exactly at size 10, the largest range that passes.
        ByteUtils.checkOffsetAndCount(10, 4, 6);
        // Each row breaks one rule: 4 plus 7 runs past 10, a negative offset, an offset beyond the
        // size, a negative count; each must throw with a message starting size=10.
        for (long[] bad : new long[][]{{10, 4, 7}, {10, -1, 1}, {10, 11, 0}, {10, 0, -1}}) {
            try {
                ByteUtils.checkOffsetAndCount(bad[0], bad[1], bad[2]);
                fail(Arrays.toString(bad));
            } catch (ArrayIndexOutOfBoundsException expected) {
                assertTrue(expected.getMessage().startsWith("size=10"));
            }
        }
        byte[] a = {1, 2, 3, 4};
        // Compares a[1..2] with the other array's bytes at index 1 and 2, so the differing 9 at
        // index 0 is ignored.
        assertTrue(ByteUtils.rangeEquals(a, 1, new byte[]{9, 2, 3}, 1, 2));
        // {1,2} against {1,3}: the second byte differs.
        assertFalse(ByteUtils.rangeEquals(a, 0, new byte[]{1, 3}, 0, 2));
        // Byte order is fully reversed: 12 34 56 78 becomes 78 56 34 12, and the long and short
        // forms do the same.
        assertEquals(0x78563412, ByteUtils.reverseBytes(0x12345678));
        assertEquals(0x0807060504030201L, ByteUtils.reverseBytes(0x0102030405060708L));
        assertEquals((short) 0x3412, ByteUtils.reverseBytes((short) 0x1234));
        try {
            // rethrow lets a checked IOException escape without a wrapper; the catch checks that
            // the original type arrives.
            ByteUtils.rethrow(new IOException("checked"));
            fail();
        } catch (Throwable expected) {
            assertTrue(expected instanceof IOException);
        }
    }

    @Test
    public void mathAndMd5Helpers() {
        // Results are rounded to the given scale with halves going up: 1/8 is 0.125 and is
        // expected as 0.13, not 0.12.
        assertEquals(0.33, MathUtils.divide(1, 3, 2), 0);
        assertEquals(0.13, MathUtils.divide(1, 8, 2), 0);
        // percentage gives a whole number: 1 of 3 is 33 and 9 of 9 is exactly 100.
        assertEquals(33, MathUtils.percentage(1, 3));
        assertEquals(100, MathUtils.percentage(9, 9));
        try {
            // A negative scale is rejected with an IllegalArgumentException whose message names
            // the scale.
            MathUtils.divide(1, 3, -1);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("scale"));
        }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        // Empty and null input both give an empty string instead of a hash or an exception.
        assertEquals("", Md5Util.md5(""));
        assertEquals("", Md5Util.md5(null));
    }
}
