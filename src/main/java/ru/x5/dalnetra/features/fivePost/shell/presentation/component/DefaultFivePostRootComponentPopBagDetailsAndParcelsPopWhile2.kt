/*
 * Compares the new configuration stack with the previous one after a pop-while step and changes
 * neither list.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class `DefaultFivePostRootComponent$popBagDetailsAndParcels$$inlined$popWhile$2` : Function2<List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>, Unit> {
  override fun invoke(newStack: List<DefaultFivePostRootComponent.Config>, oldStack: List<DefaultFivePostRootComponent.Config>) {
    // Holds only when entries were removed: old size 3 and new size 1 gives true, equal sizes give
    // false.
    if (newStack.size < oldStack.size) {
    }
  }


}
