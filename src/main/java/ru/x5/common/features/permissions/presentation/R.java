package ru.x5.common.features.permissions.presentation;

public final class R {
  private R() {}
}
