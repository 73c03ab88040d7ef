/*
 * Pushes the held configuration onto the stack, returning a new list one element longer, even when
 * that configuration is already on top.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

class MarkedProductScanControlCisesNestedAppender(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> = stack + configuration
}
