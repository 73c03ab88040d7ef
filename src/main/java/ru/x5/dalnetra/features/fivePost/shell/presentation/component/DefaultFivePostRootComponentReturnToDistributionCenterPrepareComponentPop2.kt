/*
 * Compares configuration stack sizes after a pop, branching only when the new stack holds fewer
 * entries than before.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class `DefaultFivePostRootComponent$returnToDistributionCenterPrepareComponent$lambda$0$$inlined$pop$default$2` : Function2<List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>, Unit> {
  override fun invoke(newStack: List<DefaultFivePostRootComponent.Config>, oldStack: List<DefaultFivePostRootComponent.Config>) {
    // Old size 3 and new size 2 satisfies the check; a pop that kept the stack the same size does
    // not.
    if (newStack.size < oldStack.size) {
    }
  }


}
