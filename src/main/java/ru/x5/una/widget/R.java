package ru.x5.una.widget;

public final class R {
  private R() { }
}
