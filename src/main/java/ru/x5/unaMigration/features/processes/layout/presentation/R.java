package ru.x5.unaMigration.features.processes.layout.presentation;

public final class R {
  private R() { }
}
