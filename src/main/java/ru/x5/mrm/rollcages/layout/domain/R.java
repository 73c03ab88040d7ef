package ru.x5.mrm.rollcages.layout.domain;

public final class R {
    private R() {
    }
}
