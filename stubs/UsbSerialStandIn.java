package stubs;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// A stand-in for the USB-to-serial adapter and the reader behind it (a device), as a Robolectric shadow
// of UsbDeviceConnection: bulk OUT transfers go to the stand-in reader (GxReader), bulk IN transfers
// take its answers behind two status bytes. It records claimInterface, releaseInterface and close in calls.
@Implements(UsbDeviceConnection.class)
public class UsbSerialStandIn {

	public static UsbSerialStandIn last;
	public String calls = "";
	private final PipedInputStream toReader = new PipedInputStream();
	private final PipedInputStream fromReader = new PipedInputStream();
	private final PipedOutputStream out = new PipedOutputStream();

	public UsbSerialStandIn() throws IOException {
		out.connect(toReader);
		last = this;
	}

	// the reader starts talking once the interface is claimed
	@Implementation
	protected boolean claimInterface(UsbInterface intf, boolean force) throws IOException {
		// force is ignored and true is always returned in this stub. Android's claimInterface can
		// return false, and with force true it first detaches a kernel driver.
		calls += "claim ";
		final GxReader reader = new GxReader("stubs/gxreader.txt");
		final PipedOutputStream answers = new PipedOutputStream(fromReader);
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					reader.serve(toReader, answers);
				} catch (IOException e) {
				}
			}
		});
		t.setDaemon(true);
		t.start();
		return true;
	}

	@Implementation
	protected boolean releaseInterface(UsbInterface intf) {
		calls += "release ";
		return true;
	}

	@Implementation
	protected void close() throws IOException {
		calls += "close";
		out.close();
	}

	@Implementation
	protected int bulkTransfer(UsbEndpoint ep, byte[] buffer, int length, int timeout) throws Exception {
		if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
			out.write(buffer, 0, length);
			out.flush(); // wakes the reader at once
			return length;
		}
		for (int t = 0; fromReader.available() == 0 && t < timeout; t += 10) {
			Thread.sleep(10);
		}
		// as the adapter's chip does: two modem status bytes, then what came within its 16 ms latency time
		Thread.sleep(16);
		buffer[0] = 0x01;
		buffer[1] = 0x60;
		return 2 + (fromReader.available() == 0 ? 0 : fromReader.read(buffer, 2, length - 2));
	}
}
