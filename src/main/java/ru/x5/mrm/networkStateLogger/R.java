package ru.x5.mrm.networkStateLogger;

public final class R {
  private R() {}
}
