package ru.x5.common.features.taskComments.presentation;

public final class R {
  private R() {}
}
