package ru.x5.mrm.returnAndRelocation;

public final class R {
	private R(){}
}
