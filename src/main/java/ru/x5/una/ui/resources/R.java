package ru.x5.una.ui.resources;

public final class R {
  private R() {
  }
}
