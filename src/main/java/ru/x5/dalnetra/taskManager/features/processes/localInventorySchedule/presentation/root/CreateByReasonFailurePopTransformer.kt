/*
 * Stack transformer that drops the top configuration unless it is the only entry left.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.DefaultLocalInventoryScheduleRootComponent.Config

object CreateByReasonFailurePopTransformer :
    (List<Config>) -> List<Config> {

    /**
     * For example, 4 entries become 3, and a stack of 1 or 0 comes back unchanged.
     */
    override fun invoke(stack: List<Config>): List<Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1)
            ?: stack
}
