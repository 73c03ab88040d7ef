package ru.x5.common.ui.unaMigration;

public final class R {
  private R() {}
}
