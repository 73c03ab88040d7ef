package ru.x5.una.features.onboarding;

public final class R {
    private R() {
    }
}
