package ru.x5.una.features.onboarding.data;

public final class R {
    private R() {
    }
}
