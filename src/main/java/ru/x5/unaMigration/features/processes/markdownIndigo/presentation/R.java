package ru.x5.unaMigration.features.processes.markdownIndigo.presentation;

public final class R {
  private R() { }
}
