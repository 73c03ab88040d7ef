/*
 * Factory that maps a configuration and its ComponentContext to an IncomingsRootComponent.Child by
 * calling the held component's child method, so all mapping rules live there.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext

internal class DefaultIncomingsRootComponentStack2(
  val `receiver`: DefaultIncomingsRootComponent,
) : (DefaultIncomingsRootComponent.Config, ComponentContext) -> IncomingsRootComponent.Child {
  // Reference to DefaultIncomingsRootComponent.child
  override fun invoke(config: DefaultIncomingsRootComponent.Config, componentContext: ComponentContext): IncomingsRootComponent.Child =
      receiver.child(config, componentContext)
}
