package ru.x5.una.features.awards;

public final class R {
    private R() {
    }
}
