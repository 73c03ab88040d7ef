package ru.x5.common.privacy;

public final class R {
  private R() {}
}
