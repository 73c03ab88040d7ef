/*
 * Appends the configuration with no check of the top entry: [A, B] gives [A, B, C], [A, C] gives
 * [A, C, C], and an empty stack gives [C].
 */
package ru.x5.dalnetra.taskManager.root

import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute

class ExpirationDateTaskComponentPushStack(
    private val configuration: TaskManagerRoute
) : (List<TaskManagerRoute>) -> List<TaskManagerRoute> {
    override fun invoke(it: List<TaskManagerRoute>): List<TaskManagerRoute> {
        return it + configuration
    }
}
