package ru.x5.mrm.base;

public final class R {
  private R() {}
}
