package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

// Drops the top configuration unless it is the only one left.
internal object ExpirationDatesFilterPopFunction : (
        List<DefaultExpirationDateRootComponent.Config>,
) -> List<DefaultExpirationDateRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultExpirationDateRootComponent.Config>
    ): List<DefaultExpirationDateRootComponent.Config> = when (stack.size > 1) {
        true -> stack.dropLast(1)
        // Returning the same list keeps the root entry, so the stack never becomes empty.
        false -> stack
    }
}
