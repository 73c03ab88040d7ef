package ru.x5.mrm.checks.innerMarkingCheck.ui;

public final class R {
    private R() {
    }
}
