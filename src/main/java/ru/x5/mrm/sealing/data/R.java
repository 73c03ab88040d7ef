package ru.x5.mrm.sealing.data;

public final class R {
    private R() {}
}
