package ru.x5.una.network.keycloak.retrofit;

public final class R {
  private R() {}
}
