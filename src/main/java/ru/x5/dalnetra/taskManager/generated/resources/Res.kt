/*
 * Holds the Res object whose nested string object carries string resource extensions.
 */
package ru.x5.dalnetra.taskManager.generated.resources

public object Res {
  public object string
}
