/*
 * Base for the ports. A subclass opens its port and puts received bytes into ringBuffer while
 * holding lockRingBuffer; the thread started by startProcess cuts checked frames out of the buffer
 * and hands each to gClient.processMessage. Sending goes the other way: send(Message) packs the
 * body, frames it with or without the RS485 address byte, and passes the bytes to the subclass's
 * send. Open overloads that a port does not support return false. keepReceived must be true before
 * startProcess, because the thread loops only while it stays true.
 */
package com.gg.reader.api.dal.communication;

import com.gg.reader.api.dal.GClient;
import com.gg.reader.api.protocol.gx.Message;
import com.gg.reader.api.protocol.gx.MsgType;
import com.gg.reader.api.utils.RingBuffer;
import com.gg.reader.api.utils.ThreadPoolUtils;

import java.net.Socket;
import java.util.Arrays;

import javax.usb.UsbDevice;

public abstract class CommunicationInterface {

    public boolean keepReceived = false;
    public boolean isRs485 = false;
    public int rs485Address = 0;
    /**
     * Holds 1,114,112 bytes, more than the largest frame of 65,545 bytes (six header bytes, a
     * 65,535-byte body, two length bytes and two CRC bytes).
     */
    public final RingBuffer ringBuffer = new RingBuffer(1048576 + 65536);
    public final Object lockRingBuffer = new Object();
    // gets every message and the loss of the port
    public GClient gClient;

    public boolean open(String remoteName, int remotePort) {
        return false;
    }

    public boolean open(UsbDevice device) {
        return false;
    }

    public boolean open(Socket sConn) {
        return false;
    }

    public boolean open(String localIp, int localPort, int timeout) {
        return false;
    }

    public abstract boolean open(String deviceAndBaud);

    public abstract void close();

    public abstract void send(byte[] data);

    public void send(Message msg) {
        // pack must run before toBytes, because toBytes frames whatever cData holds.
        msg.pack();
        send(msg.toBytes(isRs485));
    }

    public int receive(byte[] buffer) {
        return 0;
    }

    public boolean setBufferSize(int size) {
        return false;
    }

    public void dispose() {
    }

    public int getRs485Address() {
        return rs485Address;
    }

    //启动处理线程: cuts frames out of the ring buffer and hands each on
    public void startProcess() {
        ThreadPoolUtils.run(new Runnable() {
            @Override
            public void run() {
                while (keepReceived) {
                    Message msg;
                    synchronized (lockRingBuffer) {
                        msg = cutFrame();
                        if (msg == null) {
                            try {
                                // With no whole frame yet, waits up to 500 ms for more bytes; an
                                // interrupt ends the thread.
                                lockRingBuffer.wait(500);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                        // Wakes any other thread waiting on lockRingBuffer after each pass.
                        lockRingBuffer.notifyAll();
                    }
                    // Handled outside the lock, so the port can keep filling the buffer meanwhile.
                    if (msg != null && gClient != null) {
                        gClient.processMessage(msg);
                    }
                }
            }
        });
    }

    // 5A | control word | [RS485 address] | length | data | CRC; null until a whole frame is there
    private Message cutFrame() {
        while (true) {
            // Drops every byte before the first 0x5A header byte.
            while (ringBuffer.getDataCount() > 0 && ringBuffer.get(0) != 0x5A) {
                ringBuffer.ReadBuffer(1);
            }
            // Eight bytes cover the header, the control word, the optional address and the length
            // field, which is enough to read the length.
            if (ringBuffer.getDataCount() < 8) {
                return null;
            }
            int word = 0;
            for (int i = 1; i < 5; i++) {
                word = word << 8 | (ringBuffer.get(i) & 0xFF);
            }
            // Bit 0x2000 of the control word marks an address byte, which moves the length field
            // from index 5 to 6. For example, no address and a length of 3 give total = 5 + 4 + 3
            // = 12.
            int head = (word & 0x2000) != 0 ? 6 : 5;
            int total = head + 4 + ((ringBuffer.get(head) & 0xFF) << 8 | (ringBuffer.get(head + 1) & 0xFF));
            if (ringBuffer.getDataCount() < total) {
                return null;
            }
            byte[] frame = new byte[total];
            for (int i = 0; i < total; i++) {
                frame[i] = ringBuffer.get(i);
            }
            // The CRC covers the control word through the end of the data, from index 1 up to
            // total minus 2.
            if (Message.crc(frame, 1, total - 2) != ((frame[total - 2] & 0xFF) << 8 | (frame[total - 1] & 0xFF))) {
                // not a frame: look for the next header
                ringBuffer.ReadBuffer(1);
                continue;
            }
            ringBuffer.ReadBuffer(total);
            Message msg = new Message();
            msg.msgType = new MsgType(word);
            msg.rs485Address = frame[5];
            // The body lies between the length field and the CRC; in the example above, that is
            // bytes 7 to 9.
            msg.cData = Arrays.copyOfRange(frame, head + 2, total - 2);
            return msg;
        }
    }
}
