package ru.x5.mrm.task.list.data;

/**
 * Wrapper class for all the resources included in the library which is exported to the
 * app.
 *
 * Use this to reference library resources like <code>R.string.some_string</code>.
 */
public final class R {
  private R() {}
}
