package ru.x5.una.features.processes.markingCheck.data;

public final class R {
  private R() {}

}
