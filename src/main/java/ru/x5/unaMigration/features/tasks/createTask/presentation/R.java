package ru.x5.unaMigration.features.tasks.createTask.presentation;

public final class R {
  private R() { }
}
