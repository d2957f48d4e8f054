package com.anythink.core.api;

/** Stand-in for the TopOn ad SDK: a plain ad network on this machine, see README. */
public class ATAdInfo {

	private final String placementId;

	public ATAdInfo(String placementId) {
		this.placementId = placementId;
	}

	public String getTopOnPlacementId() { return placementId; }

	/**
	 * Always "local" here; TopOn's ATAdInfo gives the id of the ad source that filled the ad.
	 */
	public String getAdsourceId() { return "local"; }
}
