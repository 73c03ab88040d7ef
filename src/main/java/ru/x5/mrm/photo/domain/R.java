package ru.x5.mrm.photo.domain;

public final class R {
  private R() {}
}
