/*
 * Exchanges data with a USB device through the javax.usb API and feeds received packets into the
 * shared ring buffer. open(UsbDevice) claims the first interface of the active configuration,
 * treats its first two endpoints as the out and in pair, opens a pipe on each, and starts the
 * receive loop and startProcess. send splits data into packets of the endpoint's maximum size, and
 * send(Message) adds RS-485 addressing when that mode is on. close only sets isClose and sends a
 * request, and the receive thread itself closes the pipes and releases the interface on its next
 * pass.
 */
package com.gg.reader.api.dal.communication;

import com.gg.reader.api.protocol.gx.Message;
import com.gg.reader.api.protocol.gx.MsgAppGetBaseVersion;
import com.gg.reader.api.utils.GLog;
import com.gg.reader.api.utils.ThreadPoolUtils;

import java.net.Socket;

import javax.usb.UsbConfiguration;
import javax.usb.UsbDevice;
import javax.usb.UsbEndpoint;
import javax.usb.UsbException;
import javax.usb.UsbInterface;
import javax.usb.UsbInterfacePolicy;
import javax.usb.UsbPipe;

public class UsbHidClient extends CommunicationInterface {

    private UsbInterface iface = null;
    private UsbPipe sendUsbPipe;
    private UsbPipe receivedUsbPipe;
    /**
     * Set by close and read by the receive thread, which performs the teardown.
     */
    private boolean isClose = false;

    @Override
    public boolean open(String remoteName, int remotePort) {
        return false;
    }

    @Override
    public boolean open(UsbDevice device) {

        try {

            // A null device, an empty interface list or a UsbException all return false.
            if (device == null) {
                return false;
            }

            final UsbConfiguration configuration = device.getActiveUsbConfiguration();
            if (configuration.getUsbInterfaces().size() <= 0) {
                return false;
            }

            this.iface = (UsbInterface) configuration.getUsbInterfaces().get(0);
            // A policy returning true asks javax.usb to claim the interface even if another driver
            // holds it.
            this.iface.claim(new UsbInterfacePolicy() {
                @Override
                public boolean forceClaim(UsbInterface usbInterface) {
                    return true;
                }
            });

            UsbEndpoint sendUsbEndpoint = (UsbEndpoint) this.iface.getUsbEndpoints().get(0);
            UsbEndpoint receivedUsbEndpoint;

            // Direction is judged from the descriptor text: if the first endpoint's text lacks
            // "OUT", it becomes the IN endpoint and the second becomes OUT.
            if (!sendUsbEndpoint.getUsbEndpointDescriptor().toString().contains("OUT")) {
                receivedUsbEndpoint = sendUsbEndpoint;
                sendUsbEndpoint = (UsbEndpoint) this.iface.getUsbEndpoints().get(1);
            } else {
                receivedUsbEndpoint = (UsbEndpoint) this.iface.getUsbEndpoints().get(1);
            }

            this.sendUsbPipe = sendUsbEndpoint.getUsbPipe();
            this.sendUsbPipe.open();

            this.receivedUsbPipe = receivedUsbEndpoint.getUsbPipe();
            this.receivedUsbPipe.open();

            // Must be set before startReceive, or the loop would exit at once.
            keepReceived = true;
            startReceive();
            startProcess();

            return true;

        } catch (UsbException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean open(Socket sConn) {
        return false;
    }

    @Override
    public boolean open(String localIp, int localPort, int timeout) {
        return false;
    }

    @Override
    public boolean open(String deviceAndBaud) {
        return false;
    }

    @Override
    public void close() {

        try {
            // After the flag is set, the request gets the device to reply, so the pending
            // syncSubmit in the receive loop can return and reach the teardown check.
            isClose = true;
            send(new MsgAppGetBaseVersion());
            synchronized (lockRingBuffer) {
                lockRingBuffer.notify();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void send(byte[] data) {

        // Locks on the class, so sends from every instance are serialised, and send(Message)
        // re-enters the same lock.
        synchronized (UsbHidClient.class) {
            try {

                int nPackageSize = this.sendUsbPipe.getUsbEndpoint().getUsbEndpointDescriptor().wMaxPacketSize();
                // Every chunk is a full packet with zero padding at the end; with 64-byte packets,
                // 100 bytes go as two submits, the second holding 36 data bytes and 28 zeros.
                for (int i = 0; i < data.length; i += nPackageSize) {
                    byte[] temp = new byte[nPackageSize];
                    System.arraycopy(data, i, temp, 0, Math.min(nPackageSize, data.length - i));
                    this.sendUsbPipe.syncSubmit(temp);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void send(Message msg) {
        synchronized (UsbHidClient.class) {
            try {
                // In RS-485 mode the mt_13 flag and the address are set before pack, so both go
                // into the packed frame.
                if (this.isRs485) {
                    msg.msgType.mt_13 = "1";
                    msg.rs485Address = getRs485Address();
                }
                msg.pack();
                byte[] sendData = msg.toBytes(this.isRs485);

                this.send(sendData);
            } catch (Exception ex) {

                GLog.e("[UsbHidClient]send error:" + ex.getMessage());

            }
        }

    }

    @Override
    public int receive(byte[] buffer) {
        return 0;
    }

    @Override
    public boolean setBufferSize(int size) {
        return false;
    }

    @Override
    public void dispose() {

    }

    //启动接收线程
    public void startReceive() {

        ThreadPoolUtils.run(new Runnable() {
            @Override
            public void run() {

                // Read once; this needs receivedUsbPipe, which open sets before starting the
                // thread.
                int nLen = UsbHidClient.this.receivedUsbPipe.getUsbEndpoint().getUsbEndpointDescriptor().wMaxPacketSize();

                while (keepReceived) {
                    // Teardown happens on this thread: it clears both flags, closes and nulls both
                    // pipes and releases the interface, so this pass is the loop's last.
                    if (isClose && iface != null) {
                        try {
                            isClose = false;
                            keepReceived = false;
                            sendUsbPipe.close();
                            sendUsbPipe = null;
                            receivedUsbPipe.close();
                            receivedUsbPipe = null;
                            iface.release();
                            iface = null;
                        } catch (UsbException e) {
                        }
                    }

                    try {
                        byte[] bytes = new byte[nLen];
                        // Blocks until a packet arrives; unlike the Android client, all ret bytes
                        // are stored from offset 0.
                        int ret = receivedUsbPipe.syncSubmit(bytes);
                        synchronized (lockRingBuffer) {
                            // Same 1048576-byte limit as the Android client, waiting up to 10 s at
                            // a time for space.
                            while (ret + ringBuffer.getDataCount() > 1048576) {
                                lockRingBuffer.wait(10000);
                            }
                            ringBuffer.WriteBuffer(bytes, 0, ret);
                            lockRingBuffer.notify();
                        }
                    } catch (Exception ex) {
                        try {
                            // On any failure the loop pauses 3 s before checking keepReceived
                            // again.
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }
}
