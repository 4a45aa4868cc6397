/*
 * Carries data between an Android USB-to-serial adapter and the ring buffer shared with
 * CommunicationInterface. registerUsb must run first to get the UsbManager and to listen for
 * attach and detach events. applyFor then asks for device permission and reports the outcome
 * through handlerAndroidUsb. open("name:baud") finds the bulk endpoints, sends setup control
 * transfers, and starts the receive loop and startProcess. The receive loop drops the first two
 * bytes of each bulk packet and writes the rest into ringBuffer under lockRingBuffer, while send
 * writes straight to the OUT endpoint.
 */
package com.gg.reader.api.dal.communication;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.gg.reader.api.protocol.gx.Message;
import com.gg.reader.api.utils.ThreadPoolUtils;

import java.net.Socket;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class AndroidUsbToSerialClient extends CommunicationInterface {

    /**
     * Devices keyed by name; getUsbDeviceMap replaces this with UsbManager's current list once
     * registerUsb has set usbManager.
     */
    private Map<String, UsbDevice> usbDeviceMap = new HashMap<>();
    private UsbManager usbManager;
    private UsbDevice usbDevice;
    private UsbEndpoint usbEndpointIn;
    private UsbEndpoint usbEndpointOut;
    private UsbDeviceConnection usbDeviceConnection;
    private UsbInterface usbInterface;
    /**
     * Receives attach, detach and permission callbacks; every use checks it for null, so it may be
     * left unset.
     */
    public HandlerAndroidUsb handlerAndroidUsb;
    /**
     * unregisterReceiver removes applyReceiver only when this is true; it becomes true on a grant
     * through applyReceiver and false when permission was already held.
     */
    private boolean isApply = false;
    /**
     * Milliseconds passed to each bulkTransfer read; writeTimeout is used the same way for writes.
     */
    private int readTimeout = 100;
    private int writeTimeout = 100;
    //波特率
    private Hashtable<Integer, Integer> baudMap = new Hashtable<Integer, Integer>();
    /**
     * The same action string is used for the permission PendingIntent and for the applyReceiver
     * filter, so the two must match.
     */
    public static final String ACTION_DEVICE_PERMISSION = "com.linc.USB_PERMISSION";

    public AndroidUsbToSerialClient() {
        initBaud();
    }

    //获取所有USB设备
    public Map<String, UsbDevice> getUsbDeviceMap() {
        // Before registerUsb, this returns the last map that was set, or the empty initial map.
        if (usbManager != null) {
            usbDeviceMap = usbManager.getDeviceList();
        }
        return usbDeviceMap;
    }

    public void setUsbDeviceMap(Map<String, UsbDevice> usbDeviceMap) {
        this.usbDeviceMap = usbDeviceMap;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    /**
     * Runs on a pooled thread while keepReceived is true; it needs usbEndpointIn and
     * usbDeviceConnection, which open sets before calling it.
     */
    public void startReceive() {
        ThreadPoolUtils.run(new Runnable() {
            @Override
            public void run() {

                while (keepReceived) {
                    try {
                        // A new buffer for each read, sized to the endpoint's max packet, so a
                        // 64-byte endpoint yields at most 64 bytes per bulkTransfer.
                        byte[] bytes = new byte[usbEndpointIn.getMaxPacketSize()];
                        int ret = usbDeviceConnection.bulkTransfer(usbEndpointIn, bytes, bytes.length, readTimeout);
                        // Negative results and packets of two bytes or fewer are skipped; for
                        // longer packets only the bytes from offset 2 onward are stored.
                        if (ret <= 2) {
                            continue;
                        }

                        synchronized (lockRingBuffer) {

                            // Holds the producer while the buffered data plus this packet would
                            // exceed 1048576 bytes, rechecking after a notify or after 10 s.
                            while (ret + ringBuffer.getDataCount() > 1048576) {
                                lockRingBuffer.wait(10000);
                            }

                            ringBuffer.WriteBuffer(bytes, 2, ret - 2);
                            // Wakes one waiter on lockRingBuffer, such as the processing side
                            // started by startProcess.
                            lockRingBuffer.notify();
                        }
                    } catch (Exception ex) {
                        // Any failure, for example fields cleared by close, pauses the loop 3 s
                        // before keepReceived is checked again.
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * The network and socket variants of open are not supported here and return false.
     */
    @Override
    public boolean open(String remoteName, int remotePort) {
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
        try {
            if (deviceAndBaud == null) {
                return false;
            }
            //设备名称:波特率
            String[] arrParam = deviceAndBaud.split(":");
            if (arrParam.length == 2) {
                usbDeviceMap = getUsbDeviceMap();
                // usbManager must already be set by registerUsb; an unknown device name returns
                // false.
                if (usbDeviceMap.size() > 0 && usbDeviceMap.containsKey(arrParam[0])) {
                    //获取USB设备
                    usbDevice = usbDeviceMap.get(arrParam[0]);
                    final int interfaceCount = usbDevice.getInterfaceCount();
                    // Interfaces are scanned in order, and within each one the last bulk OUT and
                    // last bulk IN endpoints win; the first interface holding both is used.
                    for (int i = 0; i < interfaceCount; i++) {
                        usbInterface = usbDevice.getInterface(i);
                        for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                            final UsbEndpoint ep = usbInterface.getEndpoint(j);
                            if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                                if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                                    usbEndpointOut = ep;
                                } else {
                                    usbEndpointIn = ep;
                                }
                            }
                        }
                        if (null != usbEndpointOut && null != usbEndpointIn) {
                            usbDeviceConnection = usbManager.openDevice(usbDevice);
                            // Vendor requests sent in this order before streaming starts; the last
                            // one carries the baudMap value. A rate missing from baudMap unboxes
                            // null, throws, and the catch returns false.
                            usbDeviceConnection.controlTransfer(0x40, 0x00, 0, 0, null, 0, 0);
                            usbDeviceConnection.controlTransfer(0x40, 0x00, 1, 0, null, 0, 0);
                            usbDeviceConnection.controlTransfer(0x40, 0x00, 2, 0, null, 0, 0);
                            usbDeviceConnection.controlTransfer(0x40, 0x04, 0x0008, 0, null, 0, 1000);
                            usbDeviceConnection.controlTransfer(0x40, 0x03, baudMap.get(Integer.parseInt(arrParam[1])), 0, null, 0, 1000);

                            // The flag must be true before startReceive, or the loop would exit at
                            // once; the method then returns the result of claimInterface.
                            keepReceived = true;
                            startReceive();
                            startProcess();
                            return usbDeviceConnection.claimInterface(usbInterface, true);
                        }
                        // Cleared so that endpoints found in one interface are never paired with
                        // those of the next.
                        usbEndpointOut = null;
                        usbEndpointIn = null;
                    }
                    return false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public void close() {
        try {
            // Cleared first so the receive loop stops after its current read or pause.
            keepReceived = false;
            if (usbDeviceConnection != null) {
                if (usbInterface != null) {
                    usbDeviceConnection.releaseInterface(usbInterface);
                    usbInterface = null;
                }
                usbDeviceConnection.close();
                usbDeviceConnection = null;
                this.usbEndpointIn = null;
                this.usbEndpointOut = null;
            }
            if (usbDevice != null) {
                usbDevice = null;
            }
            // notifyAll wakes every thread blocked on lockRingBuffer, including a receive loop
            // waiting for space, so each can recheck its state.
            synchronized (lockRingBuffer) {
                lockRingBuffer.notifyAll();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void send(byte[] data) {
        // Serialised on this instance, and send(Message) re-enters the same monitor; with no
        // connection, or on an error, the data is dropped.
        synchronized (this) {
            try {
                if (usbDeviceConnection != null) {
                    usbDeviceConnection.bulkTransfer(usbEndpointOut, data, data.length, writeTimeout);
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void send(Message msg) {
        synchronized (this) {
            try {
                // pack must run before toBytes, and the inherited isRs485 flag selects the byte
                // layout.
                msg.pack();
                byte[] bytes = msg.toBytes(this.isRs485);
                send(bytes);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns 0 because received data reaches callers through ringBuffer, not through this method.
     */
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

    /**
     * Keys are the only baud rates open accepts.
     */
    public void initBaud() {
        baudMap.put(300, 10000);
        baudMap.put(600, 5000);
        baudMap.put(1200, 2500);
        baudMap.put(2400, 1250);
        baudMap.put(4800, 625);
        baudMap.put(9600, 16696);
        baudMap.put(14400, 32976);
        baudMap.put(19200, 32924);
        baudMap.put(38400, 49230);
        baudMap.put(57600, 52);
        baudMap.put(115200, 26);
        baudMap.put(230400, 13);
        baudMap.put(460800, 16390);
        baudMap.put(921600, 32771);
    }

    /**
     * 注册Usb
     */
    public void registerUsb(Context context) {
        // getUsbDeviceMap, applyFor and open all depend on usbManager being set here.
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        IntentFilter usbFilter = new IntentFilter();
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(mUsbReceiver, usbFilter);
    }

    /**
     * Must use the context given to registerUsb; applyReceiver is removed only when isApply is
     * set.
     */
    public void unregisterReceiver(Context context) {
        context.unregisterReceiver(mUsbReceiver);
        if (isApply) {
            context.unregisterReceiver(applyReceiver);
        }
    }

    //动态获取USB设备权限
    public boolean applyFor(Context context, String deviceName) {
        // Returns true whenever the device is found, whether or not it still needs permission; the
        // result arrives later through handlerAndroidUsb.
        usbDeviceMap = getUsbDeviceMap();
        if (usbDeviceMap.size() > 0 && usbDeviceMap.containsKey(deviceName)) {
            usbDevice = usbDeviceMap.get(deviceName);
            if (!usbManager.hasPermission(usbDevice)) {
                Intent usb = new Intent(ACTION_DEVICE_PERMISSION);

                PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0, usb, 0);
                IntentFilter permissionFilter = new IntentFilter(
                        ACTION_DEVICE_PERMISSION);
                // Registered on each call where permission is missing, just before the request is
                // made.
                context.registerReceiver(applyReceiver, permissionFilter);//注册监听自定义广播

                usbManager.requestPermission(usbDevice, mPermissionIntent);
            } else {
                // Permission already held, so success is reported at once and isApply stays false.
                isApply = false;
                if (handlerAndroidUsb != null) {
                    handlerAndroidUsb.affirmApplyFor();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Only forwards attach and detach to handlerAndroidUsb; opening and closing are left to the
     * caller.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                //插入
                if (handlerAndroidUsb != null) {
                    handlerAndroidUsb.connectAction();
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                //拔出
                if (handlerAndroidUsb != null) {
                    handlerAndroidUsb.disconnectAction();
                }
            }
        }
    };

    //自定义广播，处理动态获取USB权限
    private final BroadcastReceiver applyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_DEVICE_PERMISSION.equals(action)) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {//允许权限申请
                    if (device != null) {
                        //同意
                        isApply = true;
                        if (handlerAndroidUsb != null) {
                            handlerAndroidUsb.affirmApplyFor();
                        }
                    }
                } else {
                    //拒绝
                    if (handlerAndroidUsb != null) {
                        handlerAndroidUsb.cancelApplyFor();
                    }
                }
            }
        }
    };
}
