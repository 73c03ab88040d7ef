package ru.x5.una.features.main;

public final class R {
    private R() {
    }
}
