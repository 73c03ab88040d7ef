package ru.x5.una.providers.taskRouter;

public final class R {
  private R() {}
}
