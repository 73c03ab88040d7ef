package ru.x5.mrm.sealing.domain;

public final class R {
    private R() {}
}
