package ru.x5.una.network.backend;

public final class R {
  private R() {
  }
}
