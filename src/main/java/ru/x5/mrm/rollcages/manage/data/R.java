package ru.x5.mrm.rollcages.manage.data;

public final class R {
    private R() {
    }
}
