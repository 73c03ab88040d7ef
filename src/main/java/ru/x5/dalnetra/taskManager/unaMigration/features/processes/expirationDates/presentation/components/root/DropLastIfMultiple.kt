package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

// Pops the top entry, but never empties the stack.
object DropLastIfMultiple : (List<DefaultExpirationDateRootComponent.Config>) -> List<DefaultExpirationDateRootComponent.Config> {
    /**
     * An empty or one-entry stack comes back unchanged; [a, b] becomes [a].
     */
    override fun invoke(stack: List<DefaultExpirationDateRootComponent.Config>) =
        stack.let { if (it.size > 1) stack else null }?.dropLast(1) ?: stack
}
