/*
 * Wraps the root component as a function object, so each creation route passed in is forwarded
 * unchanged to its onReclamationCreationRoute method.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent

internal class ReclamationCreationRouteHandler(val receiver: DefaultReclamationsRootComponent) : Function1<ReclamationCreationComponent.Route, Unit> {
  override fun invoke(route: ReclamationCreationComponent.Route): Unit = receiver.onReclamationCreationRoute(route)
}
