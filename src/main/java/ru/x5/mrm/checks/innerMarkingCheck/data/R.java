package ru.x5.mrm.checks.innerMarkingCheck.data;

final public class R {
  private R(){}
}
