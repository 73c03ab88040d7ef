package ru.x5.core.scan.hardware.movfast;

public final class R {
  private R() {}
}
