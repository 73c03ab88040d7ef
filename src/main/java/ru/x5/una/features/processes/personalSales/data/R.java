package ru.x5.una.features.processes.personalSales.data;

public final class R {
  private R() {}

}
