package ru.x5.mrm.rollcages.layout;

public final class R {
    private R() {
    }
}
