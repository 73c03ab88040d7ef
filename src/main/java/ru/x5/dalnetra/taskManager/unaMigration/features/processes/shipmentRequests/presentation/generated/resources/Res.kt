/*
 * Empty holder objects that the generated string resources attach extension properties to, as
 * Res.string.name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.generated.resources

public object Res {
  public object string
}
