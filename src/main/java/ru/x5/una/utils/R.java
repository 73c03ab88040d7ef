package ru.x5.una.utils;

public final class R {
  private R() { }
}
