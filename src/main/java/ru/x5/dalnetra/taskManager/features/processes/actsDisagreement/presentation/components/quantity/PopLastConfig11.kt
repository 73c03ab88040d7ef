package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.DefaultQuantityRootComponent.Config

// Drops the top configuration, always keeping at least one on the stack.
object PopLastConfig11 : ((List<Config>) -> List<Config>) by { stack ->
    if (stack.size > 1) stack.dropLast(1) else stack
}
