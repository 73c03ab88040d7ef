package ru.x5.common.features.attachment.presentation;

public final class R {
  private R() {}
}
