package ru.x5.unaMigration.features.tasks.reassign.presentation;

public final class R {
  private R() { }
}
