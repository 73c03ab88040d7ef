package ru.x5.mrm.printCis.data;

public final class R {
  private R() {
  }
}
