package ru.x5.mrm.userPermission;

public final class R {
  private R() {
  }
}
