/*
 * Pushes the Config given at construction onto the top of a navigation stack.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

private class MarkedProductPushConfig3(private val configuration: Config) : (List<Config>) -> List<Config> {

    /**
     * Returns a new list with configuration appended as the last entry.
     */
    override fun invoke(stack: List<Config>): List<Config> = stack + configuration

}
