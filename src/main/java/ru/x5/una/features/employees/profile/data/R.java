package ru.x5.una.features.employees.profile.data;

public final class R {
  private R() {}
}
