/*
 * Runs AndroidUsbToSerialClient under Robolectric, with UsbSerialStandIn shadowing
 * UsbDeviceConnection so that bulk transfers reach a scripted reader. The test class is itself the
 * USB and tag handler and appends each USB callback as a word to calls, so one string comparison
 * checks which callbacks fired and in what order. setUp builds a device with one vendor-class
 * interface holding a bulk IN and a bulk OUT endpoint, and registers the client's broadcast
 * receiver. Tests then add the device to the shadow UsbManager and send attach, detach and
 * permission broadcasts, or open a GClient over the device.
 */
package com.gg.reader.api.dal.communication;

import static android.hardware.usb.UsbManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.*;
import android.os.Looper;

import com.gg.reader.api.dal.GClient;
import com.gg.reader.api.dal.HandlerTagEpcLog;
import com.gg.reader.api.protocol.gx.LogBaseEpcInfo;
import com.gg.reader.api.protocol.gx.MsgAppGetBaseVersion;
import com.gg.reader.api.protocol.gx.MsgBaseInventoryEpc;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.UsbSerialStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbSerialStandIn.class)
public class AndroidUsbToSerialClientTest implements HandlerAndroidUsb, HandlerTagEpcLog {

    /**
     * Used both to build the device and to find it again in applyFor and openAndroidUsb.
     */
    private static final String NAME = "/dev/bus/usb/001/002";
    private final Context context = RuntimeEnvironment.getApplication();
    private final AndroidUsbToSerialClient client = new AndroidUsbToSerialClient();
    private String calls = "";
    /**
     * The inventory test waits for two EPC logs.
     */
    private final CountDownLatch tags = new CountDownLatch(2);
    private UsbDevice device;

    public void connectAction() {
        calls += "connect ";
    }

    public void disconnectAction() {
        calls += "disconnect ";
    }

    public void affirmApplyFor() {
        calls += "affirm ";
    }

    public void cancelApplyFor() {
        calls += "cancel ";
    }

    public void log(String readerName, LogBaseEpcInfo info) {
        tags.countDown();
    }

    // one interface with a bulk IN and a bulk OUT endpoint
    @Before
    public void setUp() {
        // Interface class 255 is the USB vendor-specific class.
        UsbInterface serial = new UsbInterface(0, 0, null, 255, 0, 0);
        // Address 0x81 has the direction bit set, so it is IN, and 2 is OUT. Attribute 2 marks
        // both as bulk, with 64-byte packets.
        serial.setEndpoints(new UsbEndpoint[] { new UsbEndpoint(0x81, 2, 64, 0), new UsbEndpoint(2, 2, 64, 0) });
        UsbConfiguration config = new UsbConfiguration(1, null, 0, 0);
        config.setInterfaces(new UsbInterface[] { serial });
        device = new UsbDevice.Builder(NAME, 0x0403, 0x6001, 0, 0, 0, null, null, "1", new UsbConfiguration[] { config },
                null, false, false, false, false, false).build(new IUsbSerialReader.Default());
        // The handler is set before registering, so every broadcast after registerUsb reaches this
        // object.
        client.handlerAndroidUsb = this;
        client.registerUsb(context);
    }

    private void add(boolean granted) {
        // granted decides whether the shadow UsbManager reports permission for the device.
        shadowOf(context.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, granted);
    }

    private void broadcast(String action, boolean granted) {
        context.sendBroadcast(new Intent(action).putExtra(EXTRA_DEVICE, device)
                .putExtra(EXTRA_PERMISSION_GRANTED, granted));
        // Broadcasts are delivered on the main looper, and idling it runs the receiver before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void attachAndDetachUntilUnregistered() {
        // Only the first attach and detach count; after unregisterReceiver the same broadcasts
        // must not reach the handler.
        broadcast(ACTION_USB_DEVICE_ATTACHED, false);
        broadcast(ACTION_USB_DEVICE_DETACHED, false);
        client.unregisterReceiver(context);
        broadcast(ACTION_USB_DEVICE_ATTACHED, false);
        broadcast(ACTION_USB_DEVICE_DETACHED, false);
        assertEquals("connect disconnect ", calls);
    }

    @Test
    public void applyFor() {
        // With permission already granted, applyFor calls affirm at once. Without it, applyFor
        // still returns true and the answer comes later from the permission broadcast: granted
        // gives affirm, refused gives cancel. An unknown name returns false with no callback,
        // giving "affirm affirm cancel ".
        add(true);
        assertTrue(client.applyFor(context, NAME));
        add(false);
        assertTrue(client.applyFor(context, NAME));
        broadcast(AndroidUsbToSerialClient.ACTION_DEVICE_PERMISSION, true);
        broadcast(AndroidUsbToSerialClient.ACTION_DEVICE_PERMISSION, false);
        assertFalse(client.applyFor(context, "none"));
        assertEquals("affirm affirm cancel ", calls);
    }

    @Test
    public void openGetAndTagLog() throws Exception {
        add(true);
        GClient reader = new GClient();
        // Baud 12345 and an unknown device name must both make open fail; only the known name with
        // 115200 opens.
        assertFalse(reader.openAndroidUsb(client, NAME + ":12345", 1000));
        assertFalse(reader.openAndroidUsb(client, "none:115200", 1000));
        assertTrue(reader.openAndroidUsb(client, NAME + ":115200", 1000));
        MsgAppGetBaseVersion version = new MsgAppGetBaseVersion();
        // The check right after relies on sendSynMsg having filled version from the reader's reply
        // by the time it returns.
        reader.sendSynMsg(version);
        assertTrue(version.toString().contains("rtCode=0, baseVersion=0.1.1.0"));
        // The handler is attached before the inventory so its tag logs are counted, and await
        // fails after 2 s with fewer than two.
        reader.onTagEpcLog = this;
        reader.sendSynMsg(new MsgBaseInventoryEpc());
        assertTrue(tags.await(2, TimeUnit.SECONDS));
        reader.close();
    }

    @Test
    public void closeReleasesInterfaceAndConnection() {
        add(true);
        assertTrue(new GClient().openAndroidUsb(client, NAME + ":115200", 1000));
        // Closing must release the interface and then close the connection. UsbSerialStandIn.last
        // is the shadow made for this connection.
        client.close();
        assertEquals("claim release close", UsbSerialStandIn.last.calls);
    }
}
