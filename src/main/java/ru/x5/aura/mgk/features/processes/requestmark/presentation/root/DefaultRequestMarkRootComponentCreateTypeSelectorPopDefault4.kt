package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

/* Completion callback of a pop navigation; the result is ignored */
internal class DefaultRequestMarkRootComponentCreateTypeSelectorPopDefault4: Function2<List<DefaultRequestMarkRootComponent.Config>, List<DefaultRequestMarkRootComponent.Config>, Unit> {
   /**
    * Nothing is done once this pop completes; the two stacks are only received.
    */
   override fun invoke(newStack: List<DefaultRequestMarkRootComponent.Config>, oldStack: List<DefaultRequestMarkRootComponent.Config>) {
      if (newStack.size < oldStack.size) {
      }
   }
}
