package ru.x5.features.vpnLock.presentation;

public final class R {

    private R() {}

}
