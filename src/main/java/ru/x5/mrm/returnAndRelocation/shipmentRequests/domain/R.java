package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain;

public final class R {
	private R(){}
}
