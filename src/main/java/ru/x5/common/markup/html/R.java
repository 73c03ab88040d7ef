package ru.x5.common.markup.html;

public final class R {
  private R() {}
}
