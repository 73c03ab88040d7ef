package ru.x5.una.features.tasks.home;

public final class R {
  private R() {
  }
}
