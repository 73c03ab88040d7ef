package ru.x5.mrm.checks.innerMarkingCheck.domain;

final public class R {
  private R(){}
}
