package ru.x5.mrm.una.kmp.features.scanner.hardware.urovo;

public final class R {
  private R() {
  }
}
