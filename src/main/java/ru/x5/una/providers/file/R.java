package ru.x5.una.providers.file;

public final class R {
  private R() {}
}
