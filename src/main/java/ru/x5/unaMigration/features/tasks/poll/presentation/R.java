package ru.x5.unaMigration.features.tasks.poll.presentation;

public final class R {
  private R() { }
}
