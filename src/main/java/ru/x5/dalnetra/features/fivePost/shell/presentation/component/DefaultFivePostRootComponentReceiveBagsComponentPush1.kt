/*
 * Stack transform built with one configuration that it appends as the new top of any stack passed
 * in.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class `DefaultFivePostRootComponent$receiveBagsComponent$lambda$0$$inlined$push$default$1`(val configuration: Any?) : Function1<List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {
    // Element types are erased, so the cast checks only the list itself; two entries plus this one
    // give three.
    return (stack + configuration) as List<DefaultFivePostRootComponent.Config>
  }


}
