package ru.x5.una.network.keycloak.ktor;

public final class R {
  private R() {}
}
