package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation;

/**
 * Android resources of the acts of disagreement time picker: the app's own `cancel` and `ok` strings
 * (ids pinned in res/values/public_legacy.xml).
 */
public final class R {
  private R() { }

  public static final class string {
    public static int cancel = 0x7f1310f6;
    public static int ok = 0x7f131474;

    private string() { }
  }
}
