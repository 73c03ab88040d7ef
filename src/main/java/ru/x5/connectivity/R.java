package ru.x5.connectivity;

public final class R {
  private R() {}
}
