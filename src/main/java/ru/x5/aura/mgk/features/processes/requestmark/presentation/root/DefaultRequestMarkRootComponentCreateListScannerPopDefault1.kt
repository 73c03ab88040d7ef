package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

/* Drops the top configuration unless it is the only one */
internal object DefaultRequestMarkRootComponentCreateListScannerPopDefault1: Function1<List<DefaultRequestMarkRootComponent.Config>, List<DefaultRequestMarkRootComponent.Config>> {
   override fun invoke(stack: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> {
      // The last remaining configuration is kept, so the stack is never emptied: [A, B, C] becomes
      // [A, B], and [A] stays [A].
      return if(stack.size>1) stack.dropLast(1) else stack
   }
}
