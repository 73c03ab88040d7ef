package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

/* Completion callback of a pop navigation; the result is ignored */
internal class DefaultRequestMarkRootComponentCreateTypeSelectorPopDefault2: Function2<List<DefaultRequestMarkRootComponent.Config>, List<DefaultRequestMarkRootComponent.Config>, Unit> {
   /**
    * Both stack snapshots are received but no state is changed from them.
    */
   override fun invoke(newStack: List<DefaultRequestMarkRootComponent.Config>, oldStack: List<DefaultRequestMarkRootComponent.Config>) {
      if (newStack.size < oldStack.size) {
      }
   }
}
