package ru.x5.mrm.print.qr.domain;

public final class R {
  private R() {
  }
}
