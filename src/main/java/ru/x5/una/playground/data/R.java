package ru.x5.una.playground.data;

public final class R {
  private R() {}
}
