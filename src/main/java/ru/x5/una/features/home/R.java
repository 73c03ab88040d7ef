package ru.x5.una.features.home;

public final class R {
    private R() {
    }
}
