package ru.x5.unaMigration.features.tasks.planogram.presentation;

public final class R {
  private R() { }
}
