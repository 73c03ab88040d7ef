package ru.x5.common.pagination.presentation;

public final class R {
  private R() {}
}
