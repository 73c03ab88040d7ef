package ru.x5.analytics.appmetrica;

public final class R {
  private R() {}
}
