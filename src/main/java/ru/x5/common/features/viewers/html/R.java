package ru.x5.common.features.viewers.html;

public final class R {
  private R() {}
}
