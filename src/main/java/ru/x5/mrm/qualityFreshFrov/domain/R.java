package ru.x5.mrm.qualityFreshFrov.domain;

public final class R {
  private R() {}
}
