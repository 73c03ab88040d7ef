package ru.x5.mrm.rollcages.manage;

public final class R {
    private R() {
    }
}
