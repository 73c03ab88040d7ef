package ru.x5.common.features.forceupdate.presentation;

public final class R {
  private R() {}
}
