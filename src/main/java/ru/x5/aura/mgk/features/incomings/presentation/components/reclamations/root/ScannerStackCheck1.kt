/*
 * Receives a new and an old Config stack and checks whether the new one holds fewer entries, as
 * after a pop.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

class ScannerStackCheck1 : Function2<List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>, Unit> {
  override fun invoke(newStack: List<DefaultReclamationsRootComponent.Config>, oldStack: List<DefaultReclamationsRootComponent.Config>) {
      if (newStack.size < oldStack.size) {
      }
    }
}
