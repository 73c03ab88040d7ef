package ru.x5.mrm.network;

public final class R {
  private R() {
  }
}
