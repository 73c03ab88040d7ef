/*
 * Push transform carrying one configuration; each call yields the given stack extended by that
 * entry on top.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class `DefaultFivePostRootComponent$returnToDistributionCenterBagDetailsComponent$lambda$0$$inlined$push$default$3`(val configuration: Any?) : Function1<List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {
    // Returns a fresh list one longer than the input, for example three entries become four, with
    // earlier entries in order.
    return (stack + configuration) as List<DefaultFivePostRootComponent.Config>
  }


}
