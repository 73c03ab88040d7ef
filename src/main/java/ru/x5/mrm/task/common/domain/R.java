package ru.x5.mrm.task.common.domain;

public final class R {
  private R() {
  }
}
