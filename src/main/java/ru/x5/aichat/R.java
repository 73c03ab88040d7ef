package ru.x5.aichat;

public final class R {
  private R() {}
}
