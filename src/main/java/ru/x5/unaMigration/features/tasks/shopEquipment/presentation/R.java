package ru.x5.unaMigration.features.tasks.shopEquipment.presentation;

public final class R {
  private R() { }
}
