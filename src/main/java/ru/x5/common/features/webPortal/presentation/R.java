package ru.x5.common.features.webPortal.presentation;

public final class R {
  private R() {}
}
