package ru.x5.mrm.checks.markingCheck.domain;

public final class R {
    private R() {
    }
}
