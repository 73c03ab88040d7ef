package ru.x5.una.update;

public final class R {
  private R() {
  }
}
