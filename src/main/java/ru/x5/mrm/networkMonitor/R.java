package ru.x5.mrm.networkMonitor;

public final class R {
  private R() {}
}
