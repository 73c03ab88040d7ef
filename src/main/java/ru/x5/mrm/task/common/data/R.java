package ru.x5.mrm.task.common.data;

public final class R {
  private R() {
  }
}
