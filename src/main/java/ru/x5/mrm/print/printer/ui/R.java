package ru.x5.mrm.print.printer.ui;

public final class R {
  private R() {
  }
}
