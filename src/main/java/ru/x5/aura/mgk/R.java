package ru.x5.aura.mgk;

public final class R {
  private R() {}
}
