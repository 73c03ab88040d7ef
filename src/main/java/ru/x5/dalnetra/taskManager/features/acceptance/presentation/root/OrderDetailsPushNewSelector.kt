/*
 * Pushes the held configuration only when it is not already on top, so repeated pushes never stack
 * duplicates.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

class OrderDetailsPushNewSelector(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {
    /**
     * The stack must be non-empty, since last() throws on an empty list; for [A, B] with B it
     * returns [A, B], with A it gives [A, B, A].
     */
    override fun invoke(stack: List<Config>): List<Config> =
        if (stack.last() == configuration) stack else stack + configuration
}
