package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components;

public final class R {
	private R(){}
}
