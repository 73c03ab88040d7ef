package ru.x5.core.scan.hardware.urovo;

public final class R {
  private R() {}
}
