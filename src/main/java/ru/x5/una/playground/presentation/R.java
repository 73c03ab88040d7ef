package ru.x5.una.playground.presentation;

public final class R {
  private R() {}
}
