package ru.x5.aura.support.features.aichat.presentation;

/**
 * The AI chat screens' Android resources (the tree gave no R class for this package): the ids are
 * pinned in res/values/public_aichat.xml; ic_close is the drawable of that name that the app already has.
 */
public final class R {
  private R() { }

  public static final class drawable {
    public static int ic_burger_menu = 0x7f0810e0;

    public static int ic_close = 0x7f08103d;

    private drawable() { }
  }
}
