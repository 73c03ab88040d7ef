package ru.x5.barcode.generator;

public final class R {
  private R() {}
}
