package ru.x5.mrm.printCis.ui;

public final class R {
  private R() {
  }
}
