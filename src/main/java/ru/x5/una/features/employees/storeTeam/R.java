package ru.x5.una.features.employees.storeTeam;

public final class R {
  private R() {}
}
