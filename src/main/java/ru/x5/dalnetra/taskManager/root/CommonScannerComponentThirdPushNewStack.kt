package ru.x5.dalnetra.taskManager.root

import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute

class CommonScannerComponentThirdPushNewStack(
    private val configuration: TaskManagerRoute,
) : (List<TaskManagerRoute>) -> List<TaskManagerRoute> {
    // Leaves the stack unchanged when the configuration is already on top.
    override fun invoke(stack: List<TaskManagerRoute>): List<TaskManagerRoute> {
        // The stack must be non-empty, because last() throws on an empty list. Example: [A, B]
        // stays [A, B].
        return if (stack.last() == configuration) {
            stack
        } else {
            stack + configuration
        }
    }
}
