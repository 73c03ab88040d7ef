package ru.x5.webview.presentation;

public final class R {
  private R() { }
}
