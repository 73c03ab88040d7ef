package ru.x5.unaMigration.features.processes.manufacture.presentation;

public final class R {
  private R() { }
}
