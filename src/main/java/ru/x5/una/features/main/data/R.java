package ru.x5.una.features.main.data;

public final class R {
    private R() {
    }
}
