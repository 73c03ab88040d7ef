package ru.x5.unaMigration.features.tasks.manualTask.presentation;

public final class R {
  private R() { }
}
