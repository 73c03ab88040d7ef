package ru.x5.mrm.rollcages.palletSort.data;

public final class R {
    private R() {
    }
}
