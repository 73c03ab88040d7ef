/*
 * Pushes one fixed Config onto the top of a navigation stack.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

private class DsListPushConfig(private val configuration: Config) : (List<Config>) -> List<Config> {

    /**
     * Returns a new list; an equal Config already on the stack is kept.
     */
    override fun invoke(stack: List<Config>): List<Config> = stack + configuration

}
