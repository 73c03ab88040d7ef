package ru.x5.common.ui.ds.icons;

public final class R {
  private R() {}
}
