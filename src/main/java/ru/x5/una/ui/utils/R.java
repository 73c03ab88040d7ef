package ru.x5.una.ui.utils;

public final class R {
  private R() {
  }
}
