package ru.x5.mrm.database;

public final class R {
  private R() {}
}
