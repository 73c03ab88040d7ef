package ru.x5.mrm.domain;

public final class R {
    private R() {}
}
