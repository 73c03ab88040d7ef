package ru.x5.mrm.rollcages.manage.domain;

public final class R {
    private R() {
    }
}
