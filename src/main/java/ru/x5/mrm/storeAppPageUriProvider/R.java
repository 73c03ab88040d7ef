package ru.x5.mrm.storeAppPageUriProvider;

/**
 * Empty R stub class
 */
public final class R {
  private R() {
  }
}
