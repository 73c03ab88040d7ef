/*
 * Drops the top route from the stack, but returns stacks of size one or zero unchanged.
 */
package ru.x5.dalnetra.taskManager.root

import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute

internal object BackClickedStackPop : (List<TaskManagerRoute>) -> List<TaskManagerRoute> {
    override fun invoke(stack: List<TaskManagerRoute>): List<TaskManagerRoute> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
