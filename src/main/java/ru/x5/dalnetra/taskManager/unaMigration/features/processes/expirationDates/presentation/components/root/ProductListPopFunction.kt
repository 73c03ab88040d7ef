package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

// Drops the top configuration unless it is the only one left.
internal object ProductListPopFunction : (
        List<DefaultExpirationDateRootComponent.Config>,
) -> List<DefaultExpirationDateRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultExpirationDateRootComponent.Config>
    ): List<DefaultExpirationDateRootComponent.Config> = when (stack.size > 1) {
        true -> stack.dropLast(1)
        // A lone root entry is returned as it is, so this pop never empties the stack.
        false -> stack
    }
}
