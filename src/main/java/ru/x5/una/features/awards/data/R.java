package ru.x5.una.features.awards.data;

public final class R {
    private R() {
    }
}
