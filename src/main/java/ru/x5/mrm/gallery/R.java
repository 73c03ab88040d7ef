package ru.x5.mrm.gallery;

public final class R {
  private R() {}
}
