package ru.x5.mrm.photo.data;

public final class R {
  private R() {}
}
