package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui;

public final class R {
	private R(){}
}
