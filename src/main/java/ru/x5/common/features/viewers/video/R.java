package ru.x5.common.features.viewers.video;

public final class R {
  private R() {}
}
