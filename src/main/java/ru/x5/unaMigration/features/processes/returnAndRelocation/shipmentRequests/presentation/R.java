package ru.x5.unaMigration.features.processes.returnAndRelocation.shipmentRequests.presentation;

public final class R {
  private R() { }
}
