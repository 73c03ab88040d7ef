package ru.x5.mrm.returnAndRelocation.shipment.ui;

public final class R {
	private R(){}
}
