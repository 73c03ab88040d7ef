package ru.x5.common.ui.wv;

public final class R {
  private R() {}
}
