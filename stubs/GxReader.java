package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HexFormat;
import java.util.Hashtable;

// A stand-in for the RFID reader (a device): it reads request frames and answers each from a script.
// Run it on stdin/stdout as `java stubs/GxReader.java stubs/gxreader.txt` (socat makes it a serial port),
// or in-process with serve(InputStream, OutputStream).
public class GxReader {

	// "control word" or "control word data" -> reply frames, each "control word data"
	private final Hashtable<String, String[]> replies = new Hashtable<>();
	// set control word -> get control word, and what the set wrote last
	private final Hashtable<String, String> links = new Hashtable<>();
	private final Hashtable<String, String> stored = new Hashtable<>();

	public GxReader(String script) throws IOException {
		for (String line : Files.readAllLines(Paths.get(script))) {
			line = line.trim();
			if (line.startsWith("#") || line.isEmpty()) {
				continue;
			}
			String[] parts = line.split("[=>]", 2);
			String key = parts[0].trim().replace(" ", "");
			if (line.contains(">")) {
				links.put(key, parts[1].trim());
			} else {
				replies.put(key, parts[1].split(";"));
			}
		}
	}

	public static void main(String[] args) throws IOException {
		new GxReader(args[0]).serve(System.in, System.out);
	}

	public void serve(InputStream in, OutputStream out) throws IOException {
		ByteArrayOutputStream pending = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		while ((n = in.read(buffer)) >= 0) {
			pending.write(buffer, 0, n);
			byte[] b = pending.toByteArray();
			int at = 0;
			while (true) {
				while (at < b.length && b[at] != 0x5A) {
					at++;
				}
				if (b.length - at < 9) {
					break;
				}
				ByteBuffer frame = ByteBuffer.wrap(b, at + 1, b.length - at - 1);
				int word = frame.getInt();
				if ((word & 0x2000) != 0) {
					frame.get();
				}
				int len = frame.getShort() & 0xFFFF;
				if (frame.remaining() < len + 2) {
					break;
				}
				byte[] data = new byte[len];
				frame.get(data);
				int end = frame.position();
				if ((frame.getShort() & 0xFFFF) != crc(b, at + 1, end)) {
					System.err.println("GxReader: bad CRC");
					at++;
					continue;
				}
				answer(String.format("%08X", word & ~0x2000), HexFormat.of().withUpperCase().formatHex(data), out);
				at = end + 2;
			}
			pending.reset();
			pending.write(b, at, b.length - at);
		}
	}

	private void answer(String word, String data, OutputStream out) throws IOException {
		if (links.containsKey(word)) {
			stored.put(links.get(word), data);
		}
		String[] frames = replies.get(word + data);
		if (frames == null) {
			frames = replies.get(word);
		}
		if (frames == null) {
			frames = new String[] { word + (stored.containsKey(word) ? " 00" + stored.get(word) : " 00") };
		}
		for (String frame : frames) {
			String[] f = frame.trim().split(" ", 2);
			byte[] payload = HexFormat.of().parseHex(f.length > 1 ? f[1].replace(" ", "") : "");
			ByteBuffer reply = ByteBuffer.allocate(9 + payload.length);
			reply.put((byte) 0x5A).putInt((int) Long.parseLong(f[0], 16)).putShort((short) payload.length).put(payload);
			reply.putShort((short) crc(reply.array(), 1, reply.position()));
			out.write(reply.array());
			out.flush();
		}
	}

	// CRC-16, polynomial 0x1021, initial value 0
	private static int crc(byte[] data, int from, int to) {
		int c = 0;
		for (int i = from; i < to; i++) {
			c ^= (data[i] & 0xFF) << 8;
			for (int k = 0; k < 8; k++) {
				c = (c & 0x8000) != 0 ? c << 1 ^ 0x1021 : c << 1;
			}
		}
		return c & 0xFFFF;
	}
}
