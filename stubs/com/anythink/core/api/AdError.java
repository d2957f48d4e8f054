package com.anythink.core.api;

/** Stand-in for the TopOn ad SDK: a plain ad network on this machine, see README. */
public class AdError {

	private final String code;
	private final String desc;
	private final String platformMSG;

	public AdError(String code, String desc, String platformMSG) {
		this.code = code;
		this.desc = desc;
		this.platformMSG = platformMSG;
	}

	/** The error every load gets while the system property anythink.loadError holds a code, else null. */
	public static AdError forLoad() {
		String code = System.getProperty("anythink.loadError");
		return code == null ? null : new AdError(code, "no fill", "stand-in network");
	}

	public String getCode() { return code; }

	public String getDesc() { return desc; }

	public String getPlatformMSG() { return platformMSG; }

	public String getFullErrorInfo() {
		return "code:" + code + ", desc:" + desc + ", platformMSG:" + platformMSG;
	}
}
