/*
 * Pop transformer that removes the top Config but never empties the stack.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

private object ControlCisesPopStack : (List<Config>) -> List<Config> {

    /**
     * For example, [A, B] gives [A], while [A] or an empty stack comes back unchanged.
     */
    override fun invoke(stack: List<Config>): List<Config> =
        stack
            .takeIf { it.size > 1 }
            ?.dropLast(1)
            ?: stack

}
