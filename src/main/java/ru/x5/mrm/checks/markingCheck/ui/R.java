package ru.x5.mrm.checks.markingCheck.ui;

public final class R {
    private R() {
    }
}
