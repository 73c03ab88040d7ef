package ru.x5.common.ui.ds.components;

public final class R {
  private R() {}
}
