package ru.x5.unaMigration.features.processes.planogram.presentation;

public final class R {
  private R() { }
}
