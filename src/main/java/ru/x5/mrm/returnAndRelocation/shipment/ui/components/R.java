package ru.x5.mrm.returnAndRelocation.shipment.ui.components;

public final class R {
	private R(){}
}
