package ru.x5.mrm.employee.ui;

public final class R {
  private R() {
  }
}
