/*
 * Appends the held configuration on top of a configuration stack as a new list, without checking
 * for duplicates.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.DefaultQuantityRootComponent.Config

class PushConfigLambda0(
    private val configuration: Config,
) : ((List<Config>) -> List<Config>) by {
    it + configuration
}
