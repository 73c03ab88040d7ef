package ru.x5.mrm.print.printer.ui.components;

public final class R {
  private R() {
  }
}
