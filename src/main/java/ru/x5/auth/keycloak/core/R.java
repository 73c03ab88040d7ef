package ru.x5.auth.keycloak.core;

public final class R {
  private R() {}
}
