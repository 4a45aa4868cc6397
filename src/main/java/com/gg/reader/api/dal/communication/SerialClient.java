/*
 * Opens a jSerialComm port from a "name:baud" string and starts two loops: a pooled reader thread
 * fills the shared ring buffer, and startProcess works on that buffer. send writes straight to the
 * port, and close stops the reader. Reads block for at most 200 ms, so the loop rechecks
 * keepReceived about that often.
 */
package com.gg.reader.api.dal.communication;

import com.fazecast.jSerialComm.SerialPort;
import com.gg.reader.api.utils.ThreadPoolUtils;

// a serial port on jSerialComm, opened with "port:baud"
public class SerialClient extends CommunicationInterface {

    private SerialPort port;

    @Override
    public boolean open(String deviceAndBaud) {
        // lastIndexOf lets the port name itself hold colons, so "COM3:115200" gives "COM3" and
        // 115200. With no colon, substring throws, as does a non-numeric baud, and open returns
        // false.
        int split = deviceAndBaud.lastIndexOf(':');
        try {
            port = SerialPort.getCommPort(deviceAndBaud.substring(0, split));
            port.setBaudRate(Integer.parseInt(deviceAndBaud.substring(split + 1)));
        } catch (RuntimeException e) {
            return false;
        }
        port.setComPortTimeouts(SerialPort.TIMEOUT_READ_SEMI_BLOCKING, 200, 0);
        if (!port.openPort()) {
            return false;
        }
        // Set before either loop starts, because the receive loop exits as soon as it sees false.
        keepReceived = true;
        startReceive();
        startProcess();
        return true;
    }

    //启动接收线程
    public void startReceive() {
        ThreadPoolUtils.run(new Runnable() {
            @Override
            public void run() {
                byte[] bytes = new byte[4096];
                while (keepReceived) {
                    int ret = port.readBytes(bytes, bytes.length);
                    if (ret < 0) {
                        // the port is gone
                        if (keepReceived && gClient != null) {
                            // A negative read count means the port vanished. The keepReceived
                            // check keeps a deliberate close from also reporting a disconnect.
                            gClient.processDisconnected();
                        }
                        close();
                        return;
                    }
                    synchronized (lockRingBuffer) {
                        // Back-pressure: the reader waits, rechecking at least every 10 s, while
                        // the new bytes would push the buffer past 1048576 bytes.
                        while (ret + ringBuffer.getDataCount() > 1048576) {
                            try {
                                lockRingBuffer.wait(10000);
                            } catch (InterruptedException e) {
                            }
                        }
                        ringBuffer.WriteBuffer(bytes, 0, ret);
                        lockRingBuffer.notifyAll();
                    }
                }
            }
        });
    }

    @Override
    public void close() {
        keepReceived = false;
        port.closePort();
        // Wakes any thread waiting on the lock so it can see keepReceived is now false.
        synchronized (lockRingBuffer) {
            lockRingBuffer.notifyAll();
        }
    }

    @Override
    public void send(byte[] data) {
        port.writeBytes(data, data.length);
    }
}
