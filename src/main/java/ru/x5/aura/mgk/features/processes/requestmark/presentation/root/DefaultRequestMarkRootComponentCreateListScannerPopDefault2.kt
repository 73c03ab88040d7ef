package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

/* Completion callback of a pop navigation; the result is ignored */
internal class DefaultRequestMarkRootComponentCreateListScannerPopDefault2: Function2<List<DefaultRequestMarkRootComponent.Config>, List<DefaultRequestMarkRootComponent.Config>, Unit> {
   /**
    * newStack is the stack after the pop and oldStack the one before it; neither changes any state
    * here.
    */
   override fun invoke(newStack: List<DefaultRequestMarkRootComponent.Config>, oldStack: List<DefaultRequestMarkRootComponent.Config>) {
      if (newStack.size < oldStack.size) {
      }
   }
}
