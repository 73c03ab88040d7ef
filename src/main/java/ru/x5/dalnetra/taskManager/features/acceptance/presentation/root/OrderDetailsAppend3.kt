/*
 * Pushes the held configuration onto the stack, returning a new list one longer; a duplicate of
 * the top is still added.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

class OrderDetailsAppend3(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> = stack + configuration
}
