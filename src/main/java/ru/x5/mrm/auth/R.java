package ru.x5.mrm.auth;

public final class R {
  private R() {}
}
