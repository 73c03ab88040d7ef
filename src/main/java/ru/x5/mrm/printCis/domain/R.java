package ru.x5.mrm.printCis.domain;

public final class R {
  private R() {
  }
}
