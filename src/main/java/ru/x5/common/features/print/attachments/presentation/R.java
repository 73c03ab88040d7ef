package ru.x5.common.features.print.attachments.presentation;

public final class R {
  private R() {}
}
