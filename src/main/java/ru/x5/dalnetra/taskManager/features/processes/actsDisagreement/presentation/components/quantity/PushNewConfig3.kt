package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.DefaultQuantityRootComponent.Config

// Pushes the configuration unless it is already on top of the stack.
class PushNewConfig3(
    private val configuration: Config,
) : ((List<Config>) -> List<Config>) by { stack ->
    if (stack.last() != configuration) {
        // Reached only when the top differs by equals; last() throws on an empty stack.
        stack + configuration
    } else {
        stack
    }
}
