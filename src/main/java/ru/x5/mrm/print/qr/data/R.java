package ru.x5.mrm.print.qr.data;

public final class R {
  private R() {
  }
}
