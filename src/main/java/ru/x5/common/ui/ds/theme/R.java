package ru.x5.common.ui.ds.theme;

public final class R {
  private R() {}
}
