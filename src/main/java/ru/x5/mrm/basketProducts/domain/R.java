package ru.x5.mrm.basketProducts.domain;

public final class R {
  private R() {}
}
