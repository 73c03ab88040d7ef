package ru.x5.mrm.qualityHour;

public final class R {
  private R() {}
}
