package ru.x5.unaMigration.features.processes.markingCheck.presentation;

public final class R {
  private R() { }
}
