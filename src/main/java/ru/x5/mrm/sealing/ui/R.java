package ru.x5.mrm.sealing.ui;

public final class R {
    private R() {}
}
