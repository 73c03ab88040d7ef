/*
 * Checks whether a pop actually shortened the configuration stack, comparing new and old sizes
 * without altering either.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class `DefaultFivePostRootComponent$receiveBagsComponent$lambda$0$$inlined$pop$default$2` : Function2<List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>, Unit> {
  override fun invoke(newStack: List<DefaultFivePostRootComponent.Config>, oldStack: List<DefaultFivePostRootComponent.Config>) {
    // An unchanged stack, such as old size 1 and new size 1 when only the root remained, gives
    // false.
    if (newStack.size < oldStack.size) {
    }
  }


}
