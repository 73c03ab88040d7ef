/*
 * Singleton that shortens a configuration stack by its last entry, yet never goes below a single
 * remaining configuration.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

object `DefaultFivePostRootComponent$returnToDistributionCenterPrepareComponent$lambda$0$$inlined$pop$default$1` : Function1<List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>> {
  override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {
    // Five entries become four; a lone root or an empty stack is passed back unchanged rather than
    // emptied.
    return if (stack.size > 1) stack.dropLast(1) else stack
  }


}
