package ru.x5.mrm.digitalMarking.domain;

public final class R {
    private R() {}
}
