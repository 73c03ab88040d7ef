package ru.x5.core.scan.hardware.bluebird;

public final class R {
  private R() {}
}
