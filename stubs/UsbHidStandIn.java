package stubs;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.usb.*;

// A javax.usb stand-in for a reader on USB HID (a device, so a plain stand-in): one proxy is device,
// configuration and interface, one per endpoint is its descriptor and pipe, and the pipes carry
// 64-byte packets to and from a GxReader on a thread.
public class UsbHidStandIn implements InvocationHandler {

	public final UsbDevice device;
	// "close OUT", "close IN", "release"
	public final BlockingQueue<String> events = new LinkedBlockingQueue<>();
	private final PipedOutputStream toReader = new PipedOutputStream();
	private final PipedInputStream fromReader = new PipedInputStream();
	private final Object out, in;

	public UsbHidStandIn() throws IOException {
		GxReader reader = new GxReader("stubs/gxreader.txt");
		PipedInputStream requests = new PipedInputStream(toReader);
		PipedOutputStream replies = new PipedOutputStream(fromReader);
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					reader.serve(requests, replies);
				} catch (IOException e) {
				}
			}
		});
		t.setDaemon(true);
		t.start();
		device = (UsbDevice) proxy();
		out = proxy();
		in = proxy();
	}

	private Object proxy() {
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { UsbDevice.class,
				UsbConfiguration.class, UsbInterface.class, UsbEndpoint.class, UsbEndpointDescriptor.class, UsbPipe.class },
				this);
	}

	@Override
	public Object invoke(Object proxy, Method m, Object[] a) throws IOException {
		String dir = proxy == out ? "OUT" : "IN";
		switch (m.getName()) {
		case "getUsbInterfaces":
			return Arrays.asList(proxy);
		case "getUsbEndpoints":
			// IN first: the client must tell them apart
			return Arrays.asList(in, out);
		case "wMaxPacketSize":
			return (short) 64;
		case "toString":
			return dir;
		case "close":
			events.add("close " + dir);
			return null;
		case "release":
			events.add("release");
			return null;
		case "syncSubmit":
			byte[] b = (byte[]) a[0];
			if (proxy == in) {
				return fromReader.read(b, 0, b.length);
			}
			toReader.write(b);
			toReader.flush();
			return b.length;
		}
		// the other getters; open and claim are void
		return proxy;
	}
}
