package ru.x5.unaMigration.features.processes.markingcheckproduct.presentation;

public final class R {
  private R() { }
}
