package ru.x5.mrm.returnAndRelocation.shipment.domain;

public final class R {
	private R(){}
}
