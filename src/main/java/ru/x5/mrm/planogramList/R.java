package ru.x5.mrm.planogramList;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
