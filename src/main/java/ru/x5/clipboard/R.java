package ru.x5.clipboard;

public final class R {
  private R() {}
}
