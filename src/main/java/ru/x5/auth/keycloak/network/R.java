package ru.x5.auth.keycloak.network;

public final class R {
  private R() {}
}
