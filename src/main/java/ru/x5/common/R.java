package ru.x5.common;

public final class R {
  private R() {}
}
