package ru.x5.mrm.basketProducts.data;

public final class R {
  private R() {}
}
