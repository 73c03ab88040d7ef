package ru.x5.mrm.employee.domain;

public final class R {
  private R() {
  }
}
