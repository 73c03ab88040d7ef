package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

/* Drops the top configuration unless it is the only one */
internal object DefaultRequestMarkRootComponentCreatePrintSettingsPopDefault1: Function1<List<DefaultRequestMarkRootComponent.Config>, List<DefaultRequestMarkRootComponent.Config>> {
   override fun invoke(stack: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> {
      // The stack is never left empty: a single configuration stays in place, otherwise only the
      // top one goes.
      return if(stack.size>1) stack.dropLast(1) else stack
   }
}
