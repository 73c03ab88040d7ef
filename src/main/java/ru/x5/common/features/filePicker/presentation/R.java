package ru.x5.common.features.filePicker.presentation;

public final class R {
  private R() {}
}
