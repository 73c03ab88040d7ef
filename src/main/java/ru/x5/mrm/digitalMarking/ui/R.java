package ru.x5.mrm.digitalMarking.ui;

public final class R {
    private R() {}
}
