package ru.x5.mrm.task.common.ui;

public final class R {
  private R() {
  }
}
