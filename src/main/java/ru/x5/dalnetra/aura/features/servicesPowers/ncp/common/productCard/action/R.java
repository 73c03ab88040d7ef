package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action;

/**
 * Android resources of the consumables product-card counter (ids pinned in res/values/services_powers.xml).
 */
public final class R {
  private R() { }

  public static final class drawable {
    public static int pic_minus = 0x7f081f01;
    public static int pic_plus = 0x7f081f02;

    private drawable() { }
  }
}
