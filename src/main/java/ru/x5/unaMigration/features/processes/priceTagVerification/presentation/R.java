package ru.x5.unaMigration.features.processes.priceTagVerification.presentation;

public final class R {
  private R() { }
}
