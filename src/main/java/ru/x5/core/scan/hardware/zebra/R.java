package ru.x5.core.scan.hardware.zebra;

public final class R {
  private R() {}
}
