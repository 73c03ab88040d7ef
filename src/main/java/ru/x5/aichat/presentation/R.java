package ru.x5.aichat.presentation;

public final class R {
  private R() {}
}
