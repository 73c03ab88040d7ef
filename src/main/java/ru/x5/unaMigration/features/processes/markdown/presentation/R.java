package ru.x5.unaMigration.features.processes.markdown.presentation;

public final class R {
  private R() { }
}
