package ru.x5.una.features.departments.common.data;

public final class R {
  private R() {}
}
