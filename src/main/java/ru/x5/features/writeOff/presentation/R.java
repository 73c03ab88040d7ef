package ru.x5.features.writeOff.presentation;

public final class R {

    private R() {}

}
