package ru.x5.una.network.image;

public final class R {
  private R() {}
}
