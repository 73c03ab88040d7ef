package ru.x5.mrm.checks.markingCheck.data;

public final class R {
    private R() {
    }
}
