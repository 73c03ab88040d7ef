package ru.x5.utils;

public final class R {
  private R() { }
}
