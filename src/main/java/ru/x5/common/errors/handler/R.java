package ru.x5.common.errors.handler;

public final class R {
  private R() {}
}
