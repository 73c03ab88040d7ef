package ru.x5.mrm.navigation;

public final class R {
  private R() {
  }
}
