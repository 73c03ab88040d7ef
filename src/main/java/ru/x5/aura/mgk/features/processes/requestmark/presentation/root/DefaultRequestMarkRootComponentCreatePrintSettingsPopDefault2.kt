package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

/* Completion callback of a pop navigation; the result is ignored */
internal class DefaultRequestMarkRootComponentCreatePrintSettingsPopDefault2: Function2<List<DefaultRequestMarkRootComponent.Config>, List<DefaultRequestMarkRootComponent.Config>, Unit> {
   /**
    * Nothing is read from either stack, so finishing this pop has no further effect.
    */
   override fun invoke(newStack: List<DefaultRequestMarkRootComponent.Config>, oldStack: List<DefaultRequestMarkRootComponent.Config>) {
      if (newStack.size < oldStack.size) {
      }
   }
}
