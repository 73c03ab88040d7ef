package ru.x5.unaMigration.features.processes.returnAndRelocation.shipment.presentation;

public final class R {
  private R() { }
}
