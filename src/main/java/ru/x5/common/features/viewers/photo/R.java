package ru.x5.common.features.viewers.photo;

public final class R {
  private R() {}
}
