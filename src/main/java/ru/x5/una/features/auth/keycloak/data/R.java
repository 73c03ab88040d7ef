package ru.x5.una.features.auth.keycloak.data;

public final class R {
    private R() {
    }
}
