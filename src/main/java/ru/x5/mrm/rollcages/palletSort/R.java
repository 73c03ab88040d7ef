package ru.x5.mrm.rollcages.palletSort;

public final class R {
    private R() {
    }
}
