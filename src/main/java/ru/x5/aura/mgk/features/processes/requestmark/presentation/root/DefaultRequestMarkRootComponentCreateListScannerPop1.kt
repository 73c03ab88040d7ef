package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

/* Drops the top configuration unless it is the only one */
internal object DefaultRequestMarkRootComponentCreateListScannerPop1: Function1<List<DefaultRequestMarkRootComponent.Config>, List<DefaultRequestMarkRootComponent.Config>> {
   override fun invoke(stack: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> {
      // A pop on a one-entry stack returns it unchanged; [A, B] becomes [A].
      return if(stack.size>1) stack.dropLast(1) else stack
   }
}
