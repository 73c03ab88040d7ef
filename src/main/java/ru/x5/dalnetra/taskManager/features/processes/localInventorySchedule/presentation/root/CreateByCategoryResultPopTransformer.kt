/*
 * Stack transformer that drops the top configuration unless it is the only entry left.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.DefaultLocalInventoryScheduleRootComponent.Config

object CreateByCategoryResultPopTransformer :
    (List<Config>) -> List<Config> {

    /**
     * For example, 2 entries become 1, and a single entry or an empty stack is returned unchanged.
     */
    override fun invoke(stack: List<Config>): List<Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1)
            ?: run {
                stack
            }
}
