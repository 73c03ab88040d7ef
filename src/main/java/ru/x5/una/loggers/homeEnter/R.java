package ru.x5.una.loggers.homeEnter;

public final class R {
  private R() {
  }
}
