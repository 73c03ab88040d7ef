package ru.x5.core.scan.hardware.m3;

public final class R {
  private R() {}
}
