/*
 * Holds a single configuration and returns a new stack with it added at the end, above every
 * existing entry.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class `DefaultFivePostRootComponent$returnToDistributionCenterBagDetailsComponent$lambda$0$$inlined$push$default$1`(val configuration: Any?) : Function1<List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {
    // Because of erasure the cast does not check elements, so a non-Config configuration would
    // surface only when read; one entry becomes two.
    return (stack + configuration) as List<DefaultFivePostRootComponent.Config>
  }


}
