package ru.x5.una.features.products.common.data;

public final class R {
  private R() {}

}
