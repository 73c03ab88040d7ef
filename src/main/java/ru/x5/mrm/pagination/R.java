package ru.x5.mrm.pagination;

public final class R {
  private R() {}
}
