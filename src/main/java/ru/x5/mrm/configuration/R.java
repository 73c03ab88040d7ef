package ru.x5.mrm.configuration;

public final class R {
  private R() {}
}
