package ru.x5.common.features.viewers.pdf;

public final class R {
  private R() {}
}
