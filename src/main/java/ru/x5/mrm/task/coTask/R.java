package ru.x5.mrm.task.coTask;

public final class R {
  private R() {
  }
}
