/*
 * Runs an interactive console driver for a reader reached through GClient. main opens a serial
 * link, installs callback handlers, then hands control to Format, which loops forever reading menu
 * numbers from standard input and dispatching each to the static method of the same name. Each
 * command method builds one protocol message, fills it with fixed demo values, sends it with
 * sendSynMsg, and prints either the whole message or its rtCode/rtMsg; rtCode 0 is treated as
 * success throughout. Tag and GPI events reach the handler fields set in subscribeHandler, and
 * some of those handlers send messages on the same client. The static field ant is the antenna
 * mask shared by the write, lock, destroy and 6B commands.
 */
package com.gg.reader.api;

import com.gg.reader.api.dal.GClient;
import com.gg.reader.api.dal.HandlerCacheDataOver;
import com.gg.reader.api.dal.HandlerDebugLog;
import com.gg.reader.api.dal.HandlerGpiOver;
import com.gg.reader.api.dal.HandlerGpiStart;
import com.gg.reader.api.dal.HandlerTag6bLog;
import com.gg.reader.api.dal.HandlerTag6bOver;
import com.gg.reader.api.dal.HandlerTagEpcLog;
import com.gg.reader.api.dal.HandlerTagEpcOver;
import com.gg.reader.api.dal.HandlerTagGbLog;
import com.gg.reader.api.dal.HandlerTagGbOver;
import com.gg.reader.api.dal.HandlerTcpDisconnected;
import com.gg.reader.api.protocol.gx.ActionParamFail;
import com.gg.reader.api.protocol.gx.ActionParamSuccess;
import com.gg.reader.api.protocol.gx.LogAppGpiOver;
import com.gg.reader.api.protocol.gx.LogAppGpiStart;
import com.gg.reader.api.protocol.gx.LogBase6bInfo;
import com.gg.reader.api.protocol.gx.LogBase6bOver;
import com.gg.reader.api.protocol.gx.LogBaseEpcInfo;
import com.gg.reader.api.protocol.gx.LogBaseEpcOver;
import com.gg.reader.api.protocol.gx.LogBaseGbInfo;
import com.gg.reader.api.protocol.gx.LogBaseGbOver;
import com.gg.reader.api.protocol.gx.MsgAppGetBaseVersion;
import com.gg.reader.api.protocol.gx.MsgAppGetCacheTagData;
import com.gg.reader.api.protocol.gx.MsgAppGetEasAlarm;
import com.gg.reader.api.protocol.gx.MsgAppGetEthernetIP;
import com.gg.reader.api.protocol.gx.MsgAppGetGpiState;
import com.gg.reader.api.protocol.gx.MsgAppGetGpiTrigger;
import com.gg.reader.api.protocol.gx.MsgAppGetHttpParam;
import com.gg.reader.api.protocol.gx.MsgAppGetReaderInfo;
import com.gg.reader.api.protocol.gx.MsgAppGetReaderMac;
import com.gg.reader.api.protocol.gx.MsgAppGetRs485;
import com.gg.reader.api.protocol.gx.MsgAppGetSerialParam;
import com.gg.reader.api.protocol.gx.MsgAppGetTcpMode;
import com.gg.reader.api.protocol.gx.MsgAppGetWhiteListSwitch;
import com.gg.reader.api.protocol.gx.MsgAppGetWiegand;
import com.gg.reader.api.protocol.gx.MsgAppGetWifiConnectStatus;
import com.gg.reader.api.protocol.gx.MsgAppGetWifiHotspotSearch;
import com.gg.reader.api.protocol.gx.MsgAppGetWifiIp;
import com.gg.reader.api.protocol.gx.MsgAppGetWifiOnOff;
import com.gg.reader.api.protocol.gx.MsgAppSetEasAlarm;
import com.gg.reader.api.protocol.gx.MsgAppSetEthernetIP;
import com.gg.reader.api.protocol.gx.MsgAppSetGpiTrigger;
import com.gg.reader.api.protocol.gx.MsgAppSetGpo;
import com.gg.reader.api.protocol.gx.MsgAppSetHttpParam;
import com.gg.reader.api.protocol.gx.MsgAppSetSerialParam;
import com.gg.reader.api.protocol.gx.MsgAppSetTcpMode;
import com.gg.reader.api.protocol.gx.MsgAppSetWifiHotspot;
import com.gg.reader.api.protocol.gx.MsgAppSetWifiHotspotSearch;
import com.gg.reader.api.protocol.gx.MsgAppSetWifiIp;
import com.gg.reader.api.protocol.gx.MsgAppSetWifiOnOff;
import com.gg.reader.api.protocol.gx.MsgAppTagDataReply;
import com.gg.reader.api.protocol.gx.MsgBaseDestroyGb;
import com.gg.reader.api.protocol.gx.MsgBaseGetAntennaHub;
import com.gg.reader.api.protocol.gx.MsgBaseGetAutoDormancy;
import com.gg.reader.api.protocol.gx.MsgBaseGetBaseband;
import com.gg.reader.api.protocol.gx.MsgBaseGetCapabilities;
import com.gg.reader.api.protocol.gx.MsgBaseGetFreqRange;
import com.gg.reader.api.protocol.gx.MsgBaseGetFrequency;
import com.gg.reader.api.protocol.gx.MsgBaseGetPower;
import com.gg.reader.api.protocol.gx.MsgBaseGetTagLog;
import com.gg.reader.api.protocol.gx.MsgBaseInventory6b;
import com.gg.reader.api.protocol.gx.MsgBaseInventoryEpc;
import com.gg.reader.api.protocol.gx.MsgBaseInventoryGb;
import com.gg.reader.api.protocol.gx.MsgBaseLock6b;
import com.gg.reader.api.protocol.gx.MsgBaseLock6bGet;
import com.gg.reader.api.protocol.gx.MsgBaseLockEpc;
import com.gg.reader.api.protocol.gx.MsgBaseLockGb;
import com.gg.reader.api.protocol.gx.MsgBaseSetAntennaHub;
import com.gg.reader.api.protocol.gx.MsgBaseSetAutoDormancy;
import com.gg.reader.api.protocol.gx.MsgBaseSetBaseband;
import com.gg.reader.api.protocol.gx.MsgBaseSetFreqRange;
import com.gg.reader.api.protocol.gx.MsgBaseSetFrequency;
import com.gg.reader.api.protocol.gx.MsgBaseSetPower;
import com.gg.reader.api.protocol.gx.MsgBaseSetTagLog;
import com.gg.reader.api.protocol.gx.MsgBaseStop;
import com.gg.reader.api.protocol.gx.MsgBaseWrite6b;
import com.gg.reader.api.protocol.gx.MsgBaseWriteEpc;
import com.gg.reader.api.protocol.gx.MsgBaseWriteGb;
import com.gg.reader.api.protocol.gx.MsgTestCarrierWave;
import com.gg.reader.api.protocol.gx.MsgTestDCbiasGet;
import com.gg.reader.api.protocol.gx.MsgTestEnvRssiDetection;
import com.gg.reader.api.protocol.gx.MsgTestGetRssiCalibration;
import com.gg.reader.api.protocol.gx.MsgTestPowerCalibration;
import com.gg.reader.api.protocol.gx.MsgTestPowerCalibrationGet;
import com.gg.reader.api.protocol.gx.MsgTestSerialNoSet;
import com.gg.reader.api.protocol.gx.MsgTestSetRssiCalibration;
import com.gg.reader.api.protocol.gx.Param6bReadUserdata;
import com.gg.reader.api.protocol.gx.ParamEpcFilter;
import com.gg.reader.api.protocol.gx.ParamEpcReadTid;
import com.gg.reader.api.protocol.gx.ParamGbReadUserdata;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Scanner;

public class MainClass {

	/**
	 * The port string defaults to "COM7:115200" when no argument is given, and 2000 is passed
	 * through as the second argument of openSerial. Handlers are subscribed before Format runs,
	 * because Format sends a stop command at once and any later command may trigger callbacks. If
	 * openSerial returns false, nothing else runs and main returns.
	 */
	public static void main(String[] args) {
		GClient client = new GClient();
		if (client.openSerial(args.length > 0 ? args[0] : "COM7:115200", 2000)) {
			subscribeHandler(client);
			client.setPrint(true);
			Format(client);
		}
	}

	/**
	 * Antenna mask passed to setAntennaEnable by the EPC write and lock, 6B, GB lock and destroy
	 * commands. MsgBaseReadEpc and MsgBaseInventoryGb pass their own literal 0x01L, so changing
	 * this field does not affect them.
	 */
	private static long ant = 0x01;
	/** 序列号 */
	private static Long replySerialNumber;

	/**
	 * Sends a stop first so the reader is idle before the menu appears, prints the menu, then
	 * never returns normally. Choosing 66 calls Format again, which resends the stop, reprints the
	 * menu and starts a new loop with a new Scanner inside the current one, so each reload adds a
	 * stack frame that is never unwound.
	 */
	public static void Format(GClient client) {

		MsgBaseStop(client);
		
		String[] menu = { "0-[MsgBaseStop]", "66-[Reload]", "1-MsgBaseReadEpc", "2-MsgBaseWriteEpc",
				"3-MsgAppGetGpiTrigger", "4-MsgBaseSetFreqRange", "5-MsgBaseGetFreqRange", "6-MsgBaseSetFrequency",
				"7-MsgBaseGetFrequency", "8-MsgBaseSetAntennaHub", "9-MsgBaseGetAntennaHub", "10-MsgBaseSetTagLog",
				"11-MsgBaseGetTagLog", "12-MsgBaseSetBaseband", "13-MsgBaseGetBaseband", "14-MsgBaseSetAutoDormancy",
				"15-MsgBaseGetAutoDormancy", "16-MsgBaseGetCapabilities", "17-MsgBaseSetPower", "18-MsgBaseGetPower",
				"19-MsgBaseLockEpc", "20-MsgAppGetSerialParam", "21-MsgAppSetSerialParam", "22-MsgAppGetReaderInfo",
				"23-MsgAppGetBaseVersion", "24-MsgAppSetReaderIP", "25-MsgAppGetReaderIP", "26-MsgAppSetGpiTrigger",
				"27-MsgAppGetGpiState", "28-MsgAppGetReaderMac", "29-MsgAppGetRs485", "30-MsgAppGetTcpMode",
				"31-MsgAppGetWiegand", "32-MsgAppSetTcpMode", "33-MsgAppSetWifiHotspotSearch",
				"34-MsgAppGetWifiHotspotSearch", "35-MsgAppSetWifiHotspot", "36-MsgAppGetWifiConnectStatus",
				"37-MsgAppSetWifiIp", "38-MsgAppGetWifiIp", "39-MsgAppSetWifiOnOff", "40-MsgAppGetWifiOnOff",
				"41-MsgBaseInventoryGb", "42-MsgBaseWriteGb", "43-shoutDown", "44-MsgAppSetEasAlarm",
				"45-MsgAppGetEasAlarm", "46-MsgAppSetAlarmPerform", "47-MsgAppGetAlarmPerform", "48-MsgTestCarrierWave",
				"49-MsgTestPowerCalibration", "50-MsgTestPowerCalibrationGet", "51-MsgTestSerialNoSet",
				"52-MsgBaseInventory6b", "53-MsgAppGetWhiteListSwitch", "54-MsgTestDCbiasGet", "55-MsgAppGetHttpParam",
				"56-MsgAppSetHttpParam", "57-MsgTestEnvRssiDetection", "58-MsgTestRssiCalibrationSet",
				"59-MsgTestRssiCalibrationGet", "60-MsgAppGetCacheTagData", "61-MsgAppTagDataReply" };

		// A newline follows array positions 0, 6, 12 and so on. So the first row holds only
		// "0-[MsgBaseStop]", and later rows hold six entries each (positions 1 to 6, 7 to 12,
		// ...).
		for (int i = 0; i < menu.length; i++) {
			System.out.print(menu[i] + "\t\t");
			if (i % 6 == 0)
				System.out.println();
		}
		Scanner sc = new Scanner(System.in);
		while (true) {
			// index is reset to 0 on every pass, so any token that is not an int leaves it at 0
			// and runs MsgBaseStop.
			int index = 0;
			try {
				index = sc.nextInt();
			} catch (Exception e) {
				// Consumes the rejected token; without this, nextInt would fail on the same token
				// forever. If standard input has ended, this call throws in turn and the exception
				// leaves Format.
				sc.next();
			}

			// Case labels are grouped by topic rather than numeric order. Numbers with no case,
			// such as 62 or -1, fall to default and send a stop.
			switch (index) {

			// 基础标签命令
			case 0:
				MsgBaseStop(client);
				break;
			case 1:
				MsgBaseReadEpc(client);
				break;
			case 2:
				MsgBaseWriteEpc(client);
				break;

			case 3:
				MsgAppGetGpiTrigger(client);
				break;

			case 41:
				MsgBaseInventoryGb(client);
				break;
			case 42:
				MsgBaseWriteGb(client);
				break;

			case 52:
				MsgBaseInventory6b(client);
				break;

			// 频率相关命令
			case 4:
				MsgBaseSetFreqRange(client);
				break;
			case 5:
				MsgBaseGetFreqRange(client);
				break;
			case 6:
				MsgBaseSetFrequency(client);
				break;
			case 7:
				MsgBaseGetFrequency(client);
				break;

			// 天线相关命令
			case 8:
				MsgBaseSetAntennaHub(client);
				break;
			case 9:
				MsgBaseGetAntennaHub(client);
				break;

			// 标签记录命令
			case 10:
				MsgBaseSetTagLog(client);
				break;
			case 11:
				MsgBaseGetTagLog(client);
				break;

			// 基带参数命令
			case 12:
				MsgBaseSetBaseband(client);
				break;
			case 13:
				MsgBaseGetBaseband(client);
				break;

			// 休眠模式参数命令
			case 14:
				MsgBaseSetAutoDormancy(client);
				break;
			case 15:
				MsgBaseGetAutoDormancy(client);
				break;

			// 获取模块特性命令
			case 16:
				MsgBaseGetCapabilities(client);
				break;

			case 17:
				MsgBaseSetPower(client);
				break;
			case 18:
				MsgBaseGetPower(client);
				break;

			case 19:
				MsgBaseLockEpc(client);
				break;

			// 串口参数命令
			case 20:
				MsgAppGetSerialParam(client);
				break;
			case 21:
				MsgAppSetSerialParam(client);
				break;

			case 22:
				MsgAppGetReaderInfo(client);
				break;
			case 23:
				MsgAppGetBaseVersion(client);
				break;

			case 24:
				MsgAppSetReaderIP(client);
				break;
			case 25:
				MsgAppGetReaderIP(client);
				break;

			case 26:
				MsgAppSetGpiTrigger(client);
				break;
			case 27:
				MsgAppGetGpiState(client);
				break;

			case 28:
				MsgAppGetReaderMac(client);
				break;
			case 29:
				MsgAppGetRs485(client);
				break;

			case 30:
				MsgAppGetTcpMode(client);
				break;

			case 31:
				MsgAppGetWiegand(client);
				break;
			case 32:
				MsgAppSetTcpMode(client);
				break;

			case 33:
				MsgAppSetWifiHotspotSearch(client);
				break;
			case 34:
				MsgAppGetWifiHotspotSearch(client);
				break;

			case 35:
				MsgAppSetWifiHotspot(client);
				break;
			case 36:
				MsgAppGetWifiConnectStatus(client);
				break;

			case 37:
				MsgAppSetWifiIp(client);
				break;
			case 38:
				MsgAppGetWifiIp(client);
				break;

			case 39:
				MsgAppSetWifiOnOff(client);
				break;
			case 40:
				MsgAppGetWifiOnOff(client);
				break;

			case 43:
				shoutDown(client);
				break;

			case 44:
				MsgAppSetEasAlarm(client);
				break;
			case 45:
				MsgAppGetEasAlarm(client);
				break;

			case 46:
				MsgAppSetAlarmPerform(client);
				break;
			case 47:
				MsgAppGetAlarmPerform(client);
				break;

			case 48:
				MsgTestCarrierWave(client);
				break;

			case 49:
				MsgTestPowerCalibration(client);
				break;
			case 50:
				MsgTestPowerCalibrationGet(client);
				break;

			case 51:
				MsgTestSerialNoSet(client);
				break;

			case 53:
				MsgAppGetWhiteListSwitch(client);
				break;

			case 54:
				MsgTestDCbiasGet(client);
				break;

			case 55:
				MsgAppGetHttpParam(client);
				break;
			case 56:
				MsgAppSetHttpParam(client);
				break;

			case 57:
				MsgTestEnvRssiDetection(client);
				break;

			case 58:
				MsgTestRssiCalibrationSet(client);
				break;
			case 59:
				MsgTestRssiCalibrationGet(client);
				break;

			case 60:
				MsgAppGetCacheTagData(client);
				break;

			// 61 is listed in the menu but sends nothing here; MsgAppTagDataReply is only sent
			// from the onTagEpcLog handler.
			case 61:
				break;

			case 66:
				Format(client);
				break;
			default:
				MsgBaseStop(client);
				break;
			}
		}
	}
	
	public static void test() {
		

	}

	/**
	 * Installs anonymous handlers in the client's public callback fields. Assigning a field again
	 * replaces its handler, as MsgBaseInventory6b does for onTag6bLog, and destoryHandler clears
	 * some of them.
	 */
	public static void subscribeHandler(GClient client) {

		client.onTagEpcLog = new HandlerTagEpcLog() {

			@Override
			public void log(String readerName, LogBaseEpcInfo info) {
				// Only records with result 0 are printed or acknowledged; any other result is
				// dropped without output.
				if (null != info && 0 == info.getResult()) {
					System.out.println(info);

					// 回复标签数据确认
					if (info.getReplySerialNumber() != null) {
						MsgAppTagDataReply reply = new MsgAppTagDataReply();
						reply.setSerialNumber(info.getReplySerialNumber());
						client.sendUnsynMsg(reply);

						// The reply is printed to stderr only when its rtCode reads 0x00 right
						// after the send.
						if (reply.getRtCode() == 0x00)
							System.err.println(reply);
					}
				}
			}
		};

		client.onTagEpcOver = new HandlerTagEpcOver() {
			@Override
			public void log(String readerName, LogBaseEpcOver info) {
				System.err.println("-----LogBaseEpcOver-----");
			}
		};

		// Unlike the EPC and GB log handlers, both 6B handlers print every record without checking
		// a result code.
		client.onTag6bLog = new HandlerTag6bLog() {
			@Override
			public void log(String readerName, LogBase6bInfo info) {
				System.out.println(info);
			}
		};

		client.onTag6bOver = new HandlerTag6bOver() {
			@Override
			public void log(String readerName, LogBase6bOver info) {
				System.out.println(info);
			}
		};

		client.onTagGbLog = new HandlerTagGbLog() {
			@Override
			public void log(String readerName, LogBaseGbInfo info) {
				// Same result-0 filter as the EPC handler, but no acknowledgment is sent.
				if (null != info && info.getResult() == 0x00) {
					System.out.println(info);
				}
			}
		};

		client.onTagGbOver = new HandlerTagGbOver() {
			@Override
			public void log(String readerName, LogBaseGbOver info) {
				System.out.println(info);
			}
		};

		client.onGpiStart = new HandlerGpiStart() {
			@Override
			public void log(String readerName, LogAppGpiStart info) {
				System.out.println("onGpiStart" + info);
			}
		};

		client.onGpiOver = new HandlerGpiOver() {
			@Override
			public void log(String readerName, LogAppGpiOver info) {
				System.out.println("onGpiOver" + info);

				// Every GPI-over event sends a synchronous MsgAppSetGpo with gpo1 set to 0 from
				// within the handler. rtMsg is printed only when rtCode is 0.
				MsgAppSetGpo msg = new MsgAppSetGpo();
				msg.setGpo1(0);
				client.sendSynMsg(msg);

				if (msg.getRtCode() == 0) {
					System.out.println(msg.getRtMsg());
				}
			}
		};

		client.onDisconnected = new HandlerTcpDisconnected() {
			@Override
			public void log(String readerName) {
				// The reader name is appended directly to the label with no separator.
				System.out.println("HandlerTcpDisconnected" + readerName);
			}
		};

		client.debugLog = new HandlerDebugLog() {

			@Override
			public void sendDebugLog(String msg) {
				// 不要进行耗时操作
				System.out.println(msg);
			}

			@Override
			public void receiveDebugLog(String msg) {
				System.out.println(msg);
			}

		};
		
		// Prints every received rtCode to stderr. Only rtCode 0x02 also prints the end marker text
		// and the full message.
		client.cacheDataOver = new HandlerCacheDataOver() {
			@Override
			public void log(String readerName, MsgAppGetCacheTagData msgAppGetCacheTagData) {
				System.err.println(msgAppGetCacheTagData.getRtCode());
				if (msgAppGetCacheTagData.getRtCode() == 0x02) {
					System.err.println("返回结束");
					System.err.println(msgAppGetCacheTagData);
				}
			}
		};
	}

	/**
	 * Clears only the six tag log and over handlers. The GPI, disconnect, debug and cache handlers
	 * stay installed.
	 */
	public static void destoryHandler(GClient client) {
		client.onTagEpcLog = null;
		client.onTagEpcOver = null;
		client.onTagGbLog = null;
		client.onTagGbOver = null;
		client.onTag6bLog = null;
		client.onTag6bOver = null;
	}

	/**
	 * Runs at startup, for choice 0, for non-numeric input and for any number without a case. It
	 * prints "success." only for rtCode 0x00.
	 */
	public static void MsgBaseStop(GClient client) {

		MsgBaseStop msg = new MsgBaseStop();

		client.sendSynMsg(msg);

		if (0x00 == msg.getRtCode()) {
			System.out.println("success.");
		} else {
			System.out.println("failure.");
		}
	}

	public static void MsgBaseGetCapabilities(GClient client) {

		MsgBaseGetCapabilities msg = new MsgBaseGetCapabilities();

		client.sendSynMsg(msg);

		System.out.println(msg);

	}

	public static void MsgBaseSetPower(GClient client) {

		// The four bytes go to the constructor unchanged. In Java, (byte) 0xFF is -1 but keeps the
		// bit pattern 0xFF.
		byte[] bytePower = { 0x01, 0x19, (byte) 0xFF, 0x00 };

		MsgBaseSetPower setPower = new MsgBaseSetPower(bytePower);
		client.sendSynMsg(setPower);
		System.out.println(setPower.getRtCode());

	}

	public static void MsgBaseGetPower(GClient client) {
		MsgBaseGetPower msg = new MsgBaseGetPower();

		client.sendSynMsg(msg);

		System.out.println(msg);
	}

	public static void MsgBaseSetFreqRange(GClient client) {
		MsgBaseSetFreqRange msg = new MsgBaseSetFreqRange();
		// Only rtCode is printed; use choice 5 to read the range back.
		msg.setFreqRangeIndex(0x04);
		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());
	}

	public static void MsgBaseGetFreqRange(GClient client) {
		MsgBaseGetFreqRange msg = new MsgBaseGetFreqRange();

		client.sendSynMsg(msg);
		System.out.println(msg);
	}

	public static void MsgBaseSetFrequency(GClient client) {
		MsgBaseSetFrequency msg = new MsgBaseSetFrequency();
		msg.setAutomatically(false);
		// The cursors go into the list in the order 2, 0, 1, 3, alongside setAutomatically(false)
		// and a powerDownSave of 0. Choice 7 reads the result back.
		List<Integer> list = new ArrayList<Integer>();
		list.add(0x02);
		list.add(0x00);
		list.add(0x01);
		list.add(0x03);
		msg.setListFreqCursor(list);
		msg.setPowerDownSave(0x00);
		client.sendSynMsg(msg);
		System.out.println(msg.getRtCode());
	}

	public static void MsgBaseGetFrequency(GClient client) {
		MsgBaseGetFrequency msg = new MsgBaseGetFrequency();
		client.sendSynMsg(msg);
		System.out.println(msg);
	}

	public static void MsgBaseSetAntennaHub(GClient client) {
		MsgBaseSetAntennaHub msg = new MsgBaseSetAntennaHub();

		// Hashtable rejects null keys and values, so every entry must be non-null. Here it holds
		// one entry: key 0x01 mapped to 0x0E.
		Hashtable<Integer, Integer> dicHub = new Hashtable<>();
		dicHub.put(0x01, 0x0E);
		msg.setDicHub(dicHub);
		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());
	}

	public static void MsgBaseGetAntennaHub(GClient client) {
		MsgBaseGetAntennaHub msg = new MsgBaseGetAntennaHub();
		client.sendSynMsg(msg);

		System.out.println(msg);
	}

	public static void MsgBaseSetTagLog(GClient client) {
		MsgBaseSetTagLog msg = new MsgBaseSetTagLog();
		// Both values are sent as 0; choice 11 reads them back.
		msg.setRepeatedTime(0);
		msg.setRssiTV(0);
		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());
	}

	public static void MsgBaseGetTagLog(GClient client) {
		MsgBaseGetTagLog msg = new MsgBaseGetTagLog();
		client.sendSynMsg(msg);
		System.out.println(msg);
	}

	public static void MsgBaseSetBaseband(GClient client) {
		MsgBaseSetBaseband msg = new MsgBaseSetBaseband();
		// The four byte values are sent as given; choice 13 reads them back.
		msg.setBaseSpeed((byte) 0x03);
		msg.setqValue((byte) 0x03);
		msg.setSession((byte) 0x03);
		msg.setInventoryFlag((byte) 0x02);
		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());
	}

	public static void MsgBaseGetBaseband(GClient client) {
		MsgBaseGetBaseband msg = new MsgBaseGetBaseband();
		client.sendSynMsg(msg);

		System.out.println(msg);
	}

	public static void MsgBaseSetAutoDormancy(GClient client) {
		MsgBaseSetAutoDormancy msg = new MsgBaseSetAutoDormancy();
		msg.setOnOff(0x01);
		msg.setFreeTime(100);
		client.sendSynMsg(msg);
		// rtCode is printed only when it is 0, so a failed set prints nothing at all.
		if (msg.getRtCode() == 0) {
			System.out.println(msg.getRtCode());
		}
	}

	public static void MsgBaseGetAutoDormancy(GClient client) {
		MsgBaseGetAutoDormancy msg = new MsgBaseGetAutoDormancy();
		client.sendSynMsg(msg);

		System.out.println(msg);
	}

	/**
	 * Starts an EPC inventory and prints only whether the command was accepted. Per-tag output
	 * comes from the onTagEpcLog handler installed in subscribeHandler.
	 */
	public static void MsgBaseReadEpc(GClient client) {

		MsgBaseInventoryEpc msg = new MsgBaseInventoryEpc();
		// Antenna 0x01L is hard-coded here instead of using ant.
		msg.setAntennaEnable(0x01L);
		msg.setInventoryMode((byte) 0x01);

		// TID reading is requested with mode 0x00 and length 6 alongside the inventory; the values
		// are passed through unchanged.
		ParamEpcReadTid tid = new ParamEpcReadTid();
		tid.setMode((byte) 0x00);
		tid.setLen((byte) 0x06);
		msg.setReadTid(tid);

		client.sendSynMsg(msg);

		if (0x00 == msg.getRtCode()) {
			System.out.println("MsgBaseInventoryEpc[OK].");

		} else {
			System.out.println("MsgBaseInventoryEpc[Fail].");
		}

	}

	/**
	 * Writes 24 hex characters, which is 12 bytes, to area 0x01 starting at 2 on the antennas in
	 * ant, then prints the write rtCode. Afterwards it sends a separate MsgAppGetSerialParam
	 * query, whose rtMsg is printed to stderr only on success.
	 */
	public static void MsgBaseWriteEpc(GClient client) {

		MsgBaseWriteEpc msg = new MsgBaseWriteEpc();
		msg.setAntennaEnable(ant);
		msg.setArea((byte) 0x01);
		msg.setStart(2);
		msg.setHexWriteData("123456789ABCDEF012345678");

		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());

		MsgAppGetSerialParam getParam = new MsgAppGetSerialParam();
		client.sendSynMsg(getParam);

		if (getParam.getRtCode() == 0) {
			System.err.println(getParam.getRtMsg());
		}
	}

	/**
	 * Locks area 0x04 with mode 0x01, limited to tags matching the filter. The filter is area
	 * 0x01, bit start 0, bit length 24, compared against bytes {0x01, 0x02}, and the password is
	 * given as hex text "123". No result is printed; rtCode stays on msg and is dropped on return.
	 */
	public static void MsgBaseLockEpc(GClient client) {

		MsgBaseLockEpc msg = new MsgBaseLockEpc();

		msg.setAntennaEnable(ant);

		msg.setArea((byte) 0x04);
		msg.setMode((byte) 0x01);

		ParamEpcFilter filter = new ParamEpcFilter();
		filter.setArea((byte) 0x01);
		filter.setBitStart(0);
		filter.setBitLength(24);

		byte[] filterBytes = { 0x01, 0x02 };
		filter.setbData(filterBytes);

		msg.setFilter(filter);
		msg.setHexPassword("123");

		client.sendSynMsg(msg);

	}

	public static void MsgBaseInventory6b() {

	}

	public static void MsgTestDCbias() {

	}

	public static void MsgAppGetReaderInfo(GClient client) {

		MsgAppGetReaderInfo msg = new MsgAppGetReaderInfo();

		client.sendSynMsg(msg);

		System.out.println(msg);
	}

	public static void MsgAppGetBaseVersion(GClient client) {

		MsgAppGetBaseVersion msg = new MsgAppGetBaseVersion();

		client.sendSynMsg(msg);

		System.out.println(msg);

	}

	/**
	 * The baud rate code 0x02 is sent as-is; only rtCode is printed.
	 */
	public static void MsgAppSetSerialParam(GClient client) {

		MsgAppSetSerialParam msg = new MsgAppSetSerialParam();

		msg.setSerialBaudrate((byte) 0x02);
		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());
	}

	public static void MsgAppGetSerialParam(GClient client) {
		MsgAppGetSerialParam msg = new MsgAppGetSerialParam();
		client.sendSynMsg(msg);

		System.out.println(msg);

	}

	public static void MsgAppSetReaderIP(GClient client) {

		MsgAppSetEthernetIP msg = new MsgAppSetEthernetIP();

		// Static address fields are sent together with autoIp 0x01. Only rtCode is printed; choice
		// 25 reads the settings back.
		msg.setAutoIp((byte) 0x01);
		msg.setDns2("0.0.0.0");
		msg.setiP("192.168.1.100");
		msg.setMask("255.255.255.0");
		msg.setGateway("192.168.1.1");

		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());

	}

	public static void MsgAppGetReaderIP(GClient client) {
		MsgAppGetEthernetIP msg = new MsgAppGetEthernetIP();
		client.sendSynMsg(msg);
		System.out.println(msg);

	}

	/**
	 * Reads user data from area 0x01, start 0, length 24 on the antennas in ant. Before sending,
	 * it overwrites client.onTag6bLog with a handler that prints each record. That replacement
	 * stays installed for every later use of the client, not just this call.
	 */
	public static void MsgBaseInventory6b(GClient client) {

		MsgBaseInventory6b msg = new MsgBaseInventory6b();

		msg.setAntennaEnable(ant);
		msg.setInventoryMode((byte) 0x01);
		msg.setArea((byte) 0x01);

		Param6bReadUserdata userdata = new Param6bReadUserdata();
		userdata.setStart(0x00);
		userdata.setLen((byte) 24);
		msg.setReadUserdata(userdata);

		client.onTag6bLog = new HandlerTag6bLog() {
			@Override
			public void log(String readerName, LogBase6bInfo info) {
				System.out.println(info);
			}
		};

		client.sendSynMsg(msg);

		// OK is printed only on rtCode 0; a failure prints nothing.
		if (0x00 == msg.getRtCode()) {
			System.out.println("MsgBaseInventory6B[OK].");
		}

	}

	/**
	 * Selects the tag by its TID given as hex text and writes three bytes (hex "123456") from
	 * start 0. No result is printed.
	 */
	public static void MsgBaseWrite6b(GClient client) {

		MsgBaseWrite6b msg = new MsgBaseWrite6b();

		msg.setAntennaEnable(ant);

		msg.setHexMatchTid("E280110520007951A8B508A8");

		msg.setStart(0x00);

		msg.setHexWriteData("123456");

		client.sendSynMsg(msg);
	}

	/**
	 * Sends lock index 12 for the tag matched by TID and prints rtCode. MsgBaseLock6bGet below
	 * queries the same TID and index.
	 */
	public static void MsgBaseLock6b(GClient client) {

		MsgBaseLock6b msgBaseLock6b = new MsgBaseLock6b();

		msgBaseLock6b.setAntennaEnable(ant);

		msgBaseLock6b.setHexMatchTid("E280110520007951A8B508A8");

		msgBaseLock6b.setLockIndex(12);

		client.sendSynMsg(msgBaseLock6b);

		System.out.println(msgBaseLock6b.getRtCode());
	}

	public static void MsgBaseLock6bGet(GClient client) {

		MsgBaseLock6bGet msg = new MsgBaseLock6bGet();
		msg.setAntennaEnable(ant);

		msg.setHexMatchTid("E280110520007951A8B508A8");

		msg.setLockIndex(12);

		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());

	}

	/**
	 * Requests the same TID read as MsgBaseReadEpc, reusing ParamEpcReadTid. It adds a user-data
	 * read of length 6 from child area 0x30 starting at 0. The antenna is the literal 0x01L, not
	 * ant.
	 */
	public static void MsgBaseInventoryGb(GClient client) {

		MsgBaseInventoryGb msg = new MsgBaseInventoryGb();
		msg.setAntennaEnable(0x01L);
		msg.setInventoryMode((byte) 0x01);

		ParamEpcReadTid tid = new ParamEpcReadTid();
		tid.setMode((byte) 0x00);
		tid.setLen((byte) 0x06);
		msg.setReadTid(tid);

		ParamGbReadUserdata user = new ParamGbReadUserdata();
		user.setChildArea((byte) 0x30);
		user.setStart(0x00);
		user.setLen((byte) 0x06);
		msg.setReadUserdata(user);

		client.sendSynMsg(msg);

		if (0x00 == msg.getRtCode()) {
			System.out.println("MsgBaseInventoryGB[OK].");
		}
	}

	/**
	 * Writes two bytes (hex "1234") into area 0x30 from start 0 on antenna 0x01L. rtMsg is printed
	 * only on failure.
	 */
	public static void MsgBaseWriteGb(GClient client) {

		MsgBaseWriteGb msg = new MsgBaseWriteGb();

		msg.setAntennaEnable(0x01L);

		msg.setArea((byte) 0x30);

		msg.setStart(0x00);

		msg.setHexWriteData("1234");

		client.sendSynMsg(msg);

		if (0x00 == msg.getRtCode()) {
			System.out.println("Write Success");
		} else {
			System.out.println(msg.getRtMsg());
		}
	}

	/**
	 * Sends lock parameter 0 for area 0x00 with password hex "123456". The filter is built like
	 * the one in MsgBaseLockEpc but uses filter area 0x02.
	 */
	public static void MsgBaseLockGb(GClient client) {

		MsgBaseLockGb msg = new MsgBaseLockGb();

		msg.setAntennaEnable(ant);

		msg.setArea((byte) 0x00);

		msg.setLockParam(0);

		ParamEpcFilter filter = new ParamEpcFilter();
		filter.setArea((byte) 0x02);
		filter.setBitStart(0);
		filter.setBitLength(24);
		byte[] filterBytes = { 0x01, 0x02 };
		filter.setbData(filterBytes);
		msg.setFilter(filter);

		msg.setHexPassword("123456");

		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());
	}
	
	/**
	 * Uses the same filter and password as MsgBaseLockGb, on the antennas in ant, and prints
	 * rtCode.
	 */
	public static void MsgBaseDestroyGb(GClient client) {
		
		MsgBaseDestroyGb msg = new MsgBaseDestroyGb();
		msg.setAntennaEnable(ant);
		msg.setHexPassword("123456");
		
		ParamEpcFilter filter = new ParamEpcFilter();
		filter.setArea((byte) 0x02);
		filter.setBitStart(0);
		filter.setBitLength(24);
		byte[] filterBytes = { 0x01, 0x02 };
		filter.setbData(filterBytes);
		msg.setFilter(filter);
		
		client.sendSynMsg(msg);
		
		System.out.println(msg.getRtCode());
	}

	public static void MsgAppGetGpiTrigger(GClient client) {

		MsgAppGetGpiTrigger msg = new MsgAppGetGpiTrigger();

		// Only GPI port 0x01 is queried.
		msg.setGpiPort((byte) 0x01);

		client.sendSynMsg(msg);

		System.out.println(msg);

	}

	/**
	 * Sends the same message object twice, once for port 0x02 and once for port 0x03. All five
	 * fields are set again before the second send, so only the port differs between the two. rtMsg
	 * is printed after each send that returns rtCode 0.
	 */
	public static void MsgAppSetGpiTrigger(GClient client) {

		MsgAppSetGpiTrigger msg = new MsgAppSetGpiTrigger();
		msg.setGpiPort((byte) 0x02);
		msg.setTriggerStart((byte) 0x02);
		msg.setHexTriggerCommand("0001010900020101");
		msg.setTriggerOver((byte) 0x01);
		msg.setLevelUploadSwitch((byte) 0x01);

		client.sendSynMsg(msg);

		if (msg.getRtCode() == 0) {
			System.out.println(msg.getRtMsg());
		}

		msg.setGpiPort((byte) 0x03);
		msg.setTriggerStart((byte) 0x02);
		msg.setHexTriggerCommand("0001010900020101");
		msg.setTriggerOver((byte) 0x01);
		msg.setLevelUploadSwitch((byte) 0x01);

		client.sendSynMsg(msg);

		if (msg.getRtCode() == 0) {
			System.out.println(msg.getRtMsg());
		}

	}

	public static void MsgAppGetGpiState(GClient client) {
		MsgAppGetGpiState msg = new MsgAppGetGpiState();

		client.sendSynMsg(msg);
		// The message is printed only when rtCode is 0; a failure prints nothing.
		if (msg.getRtCode() == 0) {
			System.out.println(msg);
		}
	}

	public static void MsgAppGetReaderMac(GClient client) {
		MsgAppGetReaderMac msg = new MsgAppGetReaderMac();

		client.sendSynMsg(msg);

		System.out.println(msg);
	}

	public static void MsgAppGetRs485(GClient client) {
		MsgAppGetRs485 msg = new MsgAppGetRs485();

		client.sendSynMsg(msg);

		System.out.println(msg);
	}

	public static void MsgAppGetTcpMode(GClient client) {
		MsgAppGetTcpMode msg = new MsgAppGetTcpMode();

		client.sendSynMsg(msg);

		System.out.println(msg);
	}

	public static void MsgAppGetWiegand(GClient client) {
		MsgAppGetWiegand msg = new MsgAppGetWiegand();

		client.sendSynMsg(msg);

		System.out.println(msg);

	}

	public static void MsgAppSetTcpMode(GClient client) {
		MsgAppSetTcpMode msg = new MsgAppSetTcpMode();
		// Mode 0x01 is sent with server port 8177; only rtCode is printed.
		msg.setTcpMode((byte) 0x01);
		msg.setServerPort(8177);

		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());
	}

	public static void MsgAppSetWifiHotspotSearch(GClient client) {
		MsgAppSetWifiHotspotSearch msg = new MsgAppSetWifiHotspotSearch();

		// Only starts the search; choice 34 pages through the results.
		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());

	}

	/**
	 * Fetches search results packet by packet, with count as the packet number. Packets are
	 * requested from 0 upward until a reply has a nonzero rtCode or carries no content. For
	 * example, if packets 0 and 1 have content and packet 2 has none, three requests are sent and
	 * two packets are printed.
	 */
	public static void MsgAppGetWifiHotspotSearch(GClient client) {
		int count = 0;
		while (true) {
			MsgAppGetWifiHotspotSearch msg = new MsgAppGetWifiHotspotSearch();
			msg.setSearchResultPacketNumber(count);
			client.sendSynMsg(msg);

			if (msg.getRtCode() == 0) {
				count++;
				if (msg.getPacketContent() != null) {
					// A decoding or formatting error is printed and the loop moves on, because
					// count was already incremented before the try block.
					try {
						System.err.println(new String(msg.getPacketContent(), "ASCII"));
						System.err.println(msg.getWifiFormatterParam(msg.getPacketContent()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					break;
				}

			} else {
				break;
			}
		}
	}

	public static void MsgAppSetWifiHotspot(GClient client) {
		MsgAppSetWifiHotspot msg = new MsgAppSetWifiHotspot();
		msg.setHotspotName("DemoAP_24");
		msg.setCertificationType((byte) 0x01);
		msg.setEncryptionAlgorithm((byte) 0x00);
		// Name, type bytes and password are sent as given; choice 36 checks the connection
		// afterwards.
		msg.setConnectPassword("<WIFI_PASSWORD>");

		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());
	}

	public static void MsgAppGetWifiConnectStatus(GClient client) {
		MsgAppGetWifiConnectStatus msg = new MsgAppGetWifiConnectStatus();
		client.sendSynMsg(msg);

		System.out.println(msg);
	}

	public static void MsgAppSetWifiIp(GClient client) {
		MsgAppSetWifiIp msg = new MsgAppSetWifiIp();
		msg.setAutoIp((byte) 0x01);
		msg.setDns1("0.0.0.0");
		msg.setDns2("0.0.0.0");
		msg.setiP("192.168.1.130");
		msg.setMask("255.255.255.0");
		msg.setGateway("192.168.1.1");
		// Uses hotId 0x02L, the same value MsgAppGetWifiIp sends, so choice 38 queries this entry.
		msg.setHotId(0x02L);
		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());
	}

	public static void MsgAppGetWifiIp(GClient client) {
		MsgAppGetWifiIp msg = new MsgAppGetWifiIp();
		msg.setHotId(0x02L);
		client.sendSynMsg(msg);

		System.out.println(msg);
	}

	public static void MsgAppSetWifiOnOff(GClient client) {
		MsgAppSetWifiOnOff msg = new MsgAppSetWifiOnOff();
		msg.setWifiSwitch((byte) 0x01);
		client.sendSynMsg(msg);

		System.out.println(msg.getRtCode());
	}

	public static void MsgAppGetWifiOnOff(GClient client) {
		MsgAppGetWifiOnOff msg = new MsgAppGetWifiOnOff();
		client.sendSynMsg(msg);

		System.out.println(msg);
	}

	/**
	 * Closes the client. The menu loop keeps running, and nothing in this class reopens the
	 * connection, so later choices still use this closed client.
	 */
	public static void shoutDown(GClient client) {
		client.close();
	}

	/**
	 * Configures the alarm with content hex "1234" under mask "FFFF" from start 0 and filterData
	 * 0x00. It adds a success action (keepTime 1, gpo1 set to 1) and a fail action (keepTime 2,
	 * gpo2 set to 0).
	 */
	public static void MsgAppSetEasAlarm(GClient client) {
		MsgAppSetEasAlarm msg = new MsgAppSetEasAlarm();
		msg.setAlarmSwitch((byte) 0x01);
		msg.setFilterData((byte) 0x00);
		msg.setHexContent("1234");
		msg.setStart(0x00);
		msg.setHexMask("FFFF");

		ActionParamSuccess success = new ActionParamSuccess();
		success.setKeepTime(1);
		success.setGpo1((byte)1);
		msg.setSuccess(success);

		ActionParamFail fail = new ActionParamFail();
		fail.setKeepTime(2);
		fail.setGpo2((byte)0);
		msg.setFail(fail);

		client.sendSynMsg(msg);

		// Both branches print rtMsg to stderr, so the output alone does not show which path ran.
		if (msg.getRtCode() == 0) {
			System.err.println(msg.getRtMsg());
		} else {
			System.err.println(msg.getRtMsg());
		}

	}

	public static void MsgAppGetEasAlarm(GClient client) {
		MsgAppGetEasAlarm msg = new MsgAppGetEasAlarm();
		client.sendSynMsg(msg);
		// On success the whole message is printed; otherwise only rtMsg is printed, both to
		// stderr.
		if (msg.getRtCode() == 0) {
			System.err.println(msg);
		} else {
			System.err.println(msg.getRtMsg());
		}
	}

	public static void MsgAppSetAlarmPerform(GClient client) {

	}

	public static void MsgAppGetAlarmPerform(GClient client) {

	}

	public static void MsgTestCarrierWave(GClient client) {
		MsgTestCarrierWave msg = new MsgTestCarrierWave();
		// Antenna 1 and frequency cursor 0 are sent. Success prints a fixed confirmation string,
		// and failure prints rtMsg.
		msg.setAntennaNum(1L);
		msg.setFreqCursor(0x00);

		client.sendSynMsg(msg);
		if (msg.getRtCode() == 0) {
			System.err.println("发送成功");
		} else {
			System.err.println(msg.getRtMsg());
		}
	}

	public static void MsgTestPowerCalibration(GClient client) {
		MsgTestPowerCalibration msg = new MsgTestPowerCalibration();
		// The four calibration values are passed as-is, and rtMsg is printed on either outcome.
		msg.setChildFreqRange((byte) 0x00);
		msg.setPower((byte) 0x1E);
		msg.setPowerParam(11);
		msg.setOptionType((byte) 0x00);

		client.sendSynMsg(msg);
		if (msg.getRtCode() == 0) {
			System.out.println(msg.getRtMsg());
		} else {
			System.out.println(msg.getRtMsg());
		}
	}

	public static void MsgTestPowerCalibrationGet(GClient client) {
		MsgTestPowerCalibrationGet msg = new MsgTestPowerCalibrationGet();
		// Uses the same childFreqRange 0x00 and power 0x1E values that MsgTestPowerCalibration
		// sends. The message is printed only on success.
		msg.setChildFreqRange((byte)0x00);
		msg.setPower((byte)0x1E);

		client.sendSynMsg(msg);
		if (msg.getRtCode() == 0) {
			System.out.println(msg);
		}
	}

	public static void MsgTestSerialNoSet(GClient client) {
		MsgTestSerialNoSet msg = new MsgTestSerialNoSet();
		// The serial number is sent as a 20-character string. Success prints the whole message,
		// and failure prints rtMsg.
		msg.setReaderSerialNumber("R8008000019280000001");

		client.sendSynMsg(msg);
		if (msg.getRtCode() == 0) {
			System.out.println(msg);
		} else {
			System.out.println(msg.getRtMsg());
		}
	}

	public static void MsgAppGetWhiteListSwitch(GClient client) {
		MsgAppGetWhiteListSwitch msg = new MsgAppGetWhiteListSwitch();
		client.sendSynMsg(msg);
		if (msg.getRtCode() == 0) {
			System.out.println(msg);
		} else {
			System.out.println(msg.getRtMsg());
		}
	}

	public static void MsgTestDCbiasGet(GClient client) {
		MsgTestDCbiasGet msg = new MsgTestDCbiasGet();
		client.sendSynMsg(msg);
		if (msg.getRtCode() == 0) {
			System.out.println(msg);
		} else {
			System.out.println(msg.getRtMsg());
		}
	}

	public static void MsgAppGetHttpParam(GClient client) {
		MsgAppGetHttpParam msg = new MsgAppGetHttpParam();
		client.sendSynMsg(msg);
		if (msg.getRtCode() == 0) {
			System.out.println(msg);
		} else {
			System.out.println(msg.getRtMsg());
		}
	}

	public static void MsgAppSetHttpParam(GClient client) {
		MsgAppSetHttpParam msg = new MsgAppSetHttpParam();
		// Reporting is switched on with format, period and timeout bytes of 0x01 and cache 0x00,
		// sent to the given report address. rtMsg is printed on either outcome.
		msg.setOnOrOff((byte) 0x01);
		msg.setFormat((byte) 0x01);
		msg.setPeriod((byte) 0x01);
		msg.setTimeout((byte) 0x01);
		msg.setOpenCache((byte) 0x00);
		msg.setReportAddress("http://192.168.1.120");
		client.sendSynMsg(msg);
		if (msg.getRtCode() == 0) {
			System.out.println(msg.getRtMsg());
		} else {
			System.out.println(msg.getRtMsg());
		}
	}

	public static void MsgTestEnvRssiDetection(GClient client) {
		MsgTestEnvRssiDetection msg = new MsgTestEnvRssiDetection();
		// Antenna 1 and frequency point 0x0F are sent. Success prints the whole message, and
		// failure prints rtMsg.
		msg.setAntennaEnable(1L);
		msg.setFrequencyPoint((byte) 0x0F);
		client.sendSynMsg(msg);
		if (msg.getRtCode() == 0) {
			System.out.println(msg);
		} else {
			System.out.println(msg.getRtMsg());
		}
	}

	public static void MsgTestRssiCalibrationSet(GClient client) {
		MsgTestSetRssiCalibration msg = new MsgTestSetRssiCalibration();
		// (byte) 0xD5 is -43 as a Java byte but keeps the bit pattern 0xD5.
		msg.setRssiBaseValue((byte) 0xD5);
		client.sendSynMsg(msg);
		if (msg.getRtCode() == 0) {
			System.out.println(msg.getRtMsg());
		} else {
			System.out.println(msg.getRtMsg());
		}
	}

	public static void MsgTestRssiCalibrationGet(GClient client) {
		MsgTestGetRssiCalibration msg = new MsgTestGetRssiCalibration();
		client.sendSynMsg(msg);
		if (msg.getRtCode() == 0) {
			System.out.println(msg);
		} else {
			System.out.println(msg.getRtMsg());
		}
	}
	
	/**
	 * Prints rtMsg to stderr whatever the rtCode is. The cacheDataOver handler set in
	 * subscribeHandler separately receives a MsgAppGetCacheTagData and prints its own output,
	 * including the extra end text on rtCode 0x02.
	 */
	public static void MsgAppGetCacheTagData(GClient client) {
		MsgAppGetCacheTagData msg = new MsgAppGetCacheTagData();
		client.sendSynMsg(msg);
		if (msg.getRtCode() == 0) {
			System.err.println(msg.getRtMsg());
		} else {
			System.err.println(msg.getRtMsg());
		}
	}

}
