package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

/* Drops the top configuration unless it is the only one */
internal object DefaultRequestMarkRootComponentCreateTypeSelectorPopDefault1: Function1<List<DefaultRequestMarkRootComponent.Config>, List<DefaultRequestMarkRootComponent.Config>> {
   override fun invoke(stack: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> {
      // For size 1 the same list is returned; for size 2 or more exactly one entry is removed.
      return if(stack.size>1) stack.dropLast(1) else stack
   }
}
