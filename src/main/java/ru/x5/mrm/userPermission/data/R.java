package ru.x5.mrm.userPermission.data;

public final class R {
  private R() {
  }
}
