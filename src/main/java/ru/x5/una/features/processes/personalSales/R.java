package ru.x5.una.features.processes.personalSales;

public final class R {
  private R() {}

}
