package ru.x5.mrm.rollcages.palletSort.domain;

public final class R {
    private R() {
    }
}
