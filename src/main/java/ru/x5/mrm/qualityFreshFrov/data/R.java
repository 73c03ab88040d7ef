package ru.x5.mrm.qualityFreshFrov.data;

public final class R {
  private R() {}
}
