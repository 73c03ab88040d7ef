package ru.x5.mrm.qualityFreshFrov.ui;

public final class R {
  private R() {}
}
