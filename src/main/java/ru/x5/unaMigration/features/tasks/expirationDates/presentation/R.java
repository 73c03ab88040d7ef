package ru.x5.unaMigration.features.tasks.expirationDates.presentation;

public final class R {
  private R() { }
}
