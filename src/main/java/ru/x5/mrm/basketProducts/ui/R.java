package ru.x5.mrm.basketProducts.ui;

public final class R {
  private R() {}
}
