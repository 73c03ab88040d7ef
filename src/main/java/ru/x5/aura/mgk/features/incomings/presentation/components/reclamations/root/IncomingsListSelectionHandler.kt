/*
 * After a stack change, tells the creation component that an incoming was selected, passing the
 * receipt carried by the route given at construction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming.ReclamationIncomingsListComponent

class IncomingsListSelectionHandler(
  val rootComponent: DefaultReclamationsRootComponent,
  val route: ReclamationIncomingsListComponent.Route,
) : Function2<List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>, Unit> {
  /**
   * The intent is posted whatever the sizes of newStack and oldStack are.
   */
  override fun invoke(newStack: List<DefaultReclamationsRootComponent.Config>, oldStack: List<DefaultReclamationsRootComponent.Config>) {
      // whether the pop succeeded is not used
      if (newStack.size < oldStack.size) {
      }
      // When reclamationCreationComponent is null nothing is evaluated or posted; otherwise route
      // must be a SearchFinish, or the cast throws ClassCastException.
      rootComponent.reclamationCreationComponent?.postIntent(
        ReclamationCreationComponent.Intent.IncomingSelected(
          (route as ReclamationIncomingsListComponent.Route.SearchFinish).receipt
        )
      )
    }
}
