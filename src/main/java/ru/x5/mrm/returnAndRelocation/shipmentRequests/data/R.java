package ru.x5.mrm.returnAndRelocation.shipmentRequests.data;

public final class R {
	private R(){}
}
