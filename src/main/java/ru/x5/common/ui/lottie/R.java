package ru.x5.common.ui.lottie;

public final class R {
  private R() {}
}
