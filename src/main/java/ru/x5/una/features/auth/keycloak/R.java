package ru.x5.una.features.auth.keycloak;

public final class R {
    private R() {
    }
}
