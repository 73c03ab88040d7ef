package ru.x5.mrm.rollcages.layout.data;

public final class R {
    private R() {
    }
}
