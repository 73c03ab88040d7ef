package ru.x5.common.features.print.queue.presentation;

public final class R {
  private R() {}
}
