package ru.x5.unaMigration.features.processes.expirationDates.presentation;

public final class R {
  private R() { }
}
