package ru.x5.una.features.expirationDates.presentation;

public final class R {
    private R() {
    }
}
