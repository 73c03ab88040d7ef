package ru.x5.mrm.fivepost;

public final class R {
  private R() {}
}
