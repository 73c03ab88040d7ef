package ru.x5.unaMigration.features.processes.returnAndRelocation;

public final class R {
  private R() { }
}
