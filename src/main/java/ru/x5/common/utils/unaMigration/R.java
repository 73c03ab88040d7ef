package ru.x5.common.utils.unaMigration;

public final class R {
  private R() {}
}
