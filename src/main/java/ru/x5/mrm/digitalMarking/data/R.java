package ru.x5.mrm.digitalMarking.data;

public final class R {
    private R() {}
}
