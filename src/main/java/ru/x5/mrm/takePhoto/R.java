package ru.x5.mrm.takePhoto;

public final class R {
  private R() {
  }
}
