package ru.x5.mrm.checks;

final public class R {
  private R(){}
}
