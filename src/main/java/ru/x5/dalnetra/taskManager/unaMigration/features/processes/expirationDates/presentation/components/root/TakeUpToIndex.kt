package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

// Keeps the stack up to and including the given index.
class TakeUpToIndex(private val index: Int) : (List<DefaultExpirationDateRootComponent.Config>) -> List<DefaultExpirationDateRootComponent.Config> {
    /**
     * Index 2 keeps three entries; an index past the end keeps the whole stack.
     */
    override fun invoke(stack: List<DefaultExpirationDateRootComponent.Config>) = stack.take(index + 1)
}
