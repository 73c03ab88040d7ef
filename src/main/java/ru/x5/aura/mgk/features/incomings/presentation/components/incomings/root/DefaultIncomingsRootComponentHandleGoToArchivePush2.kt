/*
 * Receives two configuration lists and does nothing with either, so calling it has no effect
 * beyond returning Unit.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class DefaultIncomingsRootComponentHandleGoToArchivePush2 : (List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>) -> Unit {
  // No-op completion callback of the push navigation
  override fun invoke(p1: List<DefaultIncomingsRootComponent.Config>,
      p2: List<DefaultIncomingsRootComponent.Config>): Unit {
  }
}
