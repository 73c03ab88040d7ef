package ru.x5.common.features.tasks.presentation;

public final class R {
  private R() {}
}
