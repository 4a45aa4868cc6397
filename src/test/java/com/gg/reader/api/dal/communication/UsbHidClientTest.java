/*
 * Drives GClient over USB HID against UsbHidStandIn, whose javax.usb proxies pass 64-byte packets
 * to a scripted reader on a thread. One test sends a version query, a write that spans more than
 * one packet, and an inventory, then expects two tag logs. It then checks that close shuts the OUT
 * pipe, then the IN pipe, then releases the interface. The other test expects opening with no
 * device to fail.
 */
package com.gg.reader.api.dal.communication;

import static org.junit.Assert.*;

import com.gg.reader.api.dal.GClient;
import com.gg.reader.api.dal.HandlerTagEpcLog;
import com.gg.reader.api.protocol.gx.LogBaseEpcInfo;
import com.gg.reader.api.protocol.gx.MsgAppGetBaseVersion;
import com.gg.reader.api.protocol.gx.MsgBaseInventoryEpc;
import com.gg.reader.api.protocol.gx.MsgBaseWriteGb;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import stubs.UsbHidStandIn;

public class UsbHidClientTest {

    @Test
    public void getInventoryAndClose() throws Exception {
        UsbHidStandIn usb = new UsbHidStandIn();
        GClient client = new GClient();
        final CountDownLatch tags = new CountDownLatch(2);
        client.onTagEpcLog = new HandlerTagEpcLog() {
            @Override
            public void log(String readerName, LogBaseEpcInfo info) {
                tags.countDown();
            }
        };
        assertTrue(client.openHidUsb(usb.device, 2000));
        MsgAppGetBaseVersion version = new MsgAppGetBaseVersion();
        client.sendSynMsg(version);
        assertEquals(0, version.getRtCode());
        assertTrue(version.toString().contains("baseVersion=0.1.1.0"));
        // a frame longer than one 64-byte packet
        MsgBaseWriteGb write = new MsgBaseWriteGb();
        // 16 hex characters repeated 8 times make 128 characters, so 64 data bytes, and with the
        // frame's header the request cannot fit one 64-byte packet.
        write.setHexWriteData("0123456789ABCDEF".repeat(8));
        client.sendSynMsg(write);
        assertEquals(0, write.getRtCode());
        MsgBaseInventoryEpc inventory = new MsgBaseInventoryEpc();
        inventory.setAntennaEnable(1L);
        client.sendSynMsg(inventory);
        assertEquals(0, inventory.getRtCode());
        assertTrue(tags.await(5, TimeUnit.SECONDS));
        client.close();
        // The order matters: each event is taken from the queue in turn, waiting up to 5 s for
        // each.
        for (String e : new String[] { "close OUT", "close IN", "release" }) {
            assertEquals(e, usb.events.poll(5, TimeUnit.SECONDS));
        }
    }

    @Test
    public void noDevice() {
        assertFalse(new GClient().openHidUsb(null, 2000));
    }
}
