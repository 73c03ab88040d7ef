package ru.x5.unaMigration.features.processes.writeOff.presentation;

public final class R {
  private R() { }
}
