/*
 * Two-argument callback over configuration lists with an empty body, so both lists it is given are
 * ignored and only Unit results.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class DefaultIncomingsRootComponentGoToTransportViolationsScreenPush2 : (List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>) -> Unit {
  // No-op completion callback of the push navigation
  override fun invoke(p1: List<DefaultIncomingsRootComponent.Config>,
      p2: List<DefaultIncomingsRootComponent.Config>): Unit {
  }
}
