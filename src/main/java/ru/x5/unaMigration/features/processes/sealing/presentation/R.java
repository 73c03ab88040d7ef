package ru.x5.unaMigration.features.processes.sealing.presentation;

public final class R {
  private R() { }
}
