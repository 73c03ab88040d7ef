package ru.x5.una.network.gk;

public final class R {
  private R() {}
}
