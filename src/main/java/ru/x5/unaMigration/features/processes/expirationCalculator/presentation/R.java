package ru.x5.unaMigration.features.processes.expirationCalculator.presentation;

public final class R {
  private R() { }
}
