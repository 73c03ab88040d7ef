/*
 * Stateless singleton that pops the top configuration off a stack but refuses to empty it below
 * one entry.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

object `DefaultFivePostRootComponent$returnToDistributionCenterBagDetailsComponent$lambda$0$$inlined$pop$default$1` : Function1<List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>> {
  override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {
    // Sizes above one lose their last element, so four becomes three; size one or zero returns the
    // same list.
    return if (stack.size > 1) stack.dropLast(1) else stack
  }


}
