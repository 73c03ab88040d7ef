/*
 * Function object that keeps one configuration and, for a given list, returns a new list with that
 * configuration added last, such as [A, B] becoming [A, B, C].
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

/**
 * The input list stays unchanged, and an equal entry already present is not removed.
 */
class DefaultIncomingsRootComponentHandleGoToArchivePush1(
  val configuration: DefaultIncomingsRootComponent.Config,
) : (List<DefaultIncomingsRootComponent.Config>) -> List<DefaultIncomingsRootComponent.Config> {
  // Appends the configuration on top of the stack
  override fun invoke(it: List<DefaultIncomingsRootComponent.Config>):
      List<DefaultIncomingsRootComponent.Config> = it + configuration
}
