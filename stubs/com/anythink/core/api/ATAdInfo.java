package com.anythink.core.api;

/** Stand-in for the TopOn ad SDK: a plain ad network on this machine, see README. */
public class ATAdInfo {

	private final String placementId;

	public ATAdInfo(String placementId) {
		this.placementId = placementId;
	}

	public String getTopOnPlacementId() { return placementId; }

	public String getAdsourceId() { return "local"; }

	public int getNetworkFirmId() { return 0; }

	public String getNetworkPlacementId() { return placementId; }

	public double getEcpm() { return 0; }

	public String getEcpmPrecision() { return "0"; }

	public String getCurrency() { return "CNY"; }
}
