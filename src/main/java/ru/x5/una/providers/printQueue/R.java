package ru.x5.una.providers.printQueue;

public final class R {
  private R() {}
}
