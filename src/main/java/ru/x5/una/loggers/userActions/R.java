package ru.x5.una.loggers.userActions;

public final class R {
  private R() {
  }
}
