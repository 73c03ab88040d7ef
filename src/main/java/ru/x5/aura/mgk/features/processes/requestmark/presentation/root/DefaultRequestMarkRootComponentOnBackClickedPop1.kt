package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

/* Drops the top configuration unless it is the only one */
internal object DefaultRequestMarkRootComponentOnBackClickedPop1: Function1<List<DefaultRequestMarkRootComponent.Config>, List<DefaultRequestMarkRootComponent.Config>> {
   override fun invoke(stack: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> {
      // A single-entry stack is returned unchanged, so this pop never removes the root screen.
      return if(stack.size>1) stack.dropLast(1) else stack
   }
}
