package ru.x5.core.scan.hardware.seuic;

public final class R {
  private R() {}
}
