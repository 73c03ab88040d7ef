/*
 * Keeps one configuration from construction and adds it to the end of each stack it receives,
 * making it the top.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class `DefaultFivePostRootComponent$returnToDistributionCenterBagDetailsParcelsComponent$lambda$0$$inlined$push$default$1`(val configuration: Any?) : Function1<List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {
    // The cast is unchecked since list element types are erased; an empty input yields a
    // one-element list holding just configuration.
    return (stack + configuration) as List<DefaultFivePostRootComponent.Config>
  }


}
