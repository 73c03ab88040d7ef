package ru.x5.applifecycle;

public final class R {
  private R() {}
}
