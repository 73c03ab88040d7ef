/*
 * Adapts a CreateTaskComponent to a route callback that forwards each route to its route method.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

private class RouteFunction(private val receiver: CreateTaskComponent) :
  (CreateTaskComponent.Route) -> Unit {
  override fun invoke(route: CreateTaskComponent.Route) {
    receiver.route(route)
  }
}
