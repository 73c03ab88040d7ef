package ru.x5.ui.webView;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
