package ru.x5.mrm.analytics;

public final class R {
  private R() {}
}
