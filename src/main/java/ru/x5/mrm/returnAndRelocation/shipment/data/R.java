package ru.x5.mrm.returnAndRelocation.shipment.data;

public final class R {
	private R(){}
}
