package ru.x5.app;

public final class R {
  private R() {}
}
