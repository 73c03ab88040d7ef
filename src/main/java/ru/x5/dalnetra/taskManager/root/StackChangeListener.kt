package ru.x5.dalnetra.taskManager.root

import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute

/**
 * Takes both the new and the old list but reads neither.
 */
private class StackChangeListener : (List<TaskManagerRoute>, List<TaskManagerRoute>) -> Unit {
    // Completion callback of a push; nothing to do once the stack has changed.
    override fun invoke(mutatedList: List<TaskManagerRoute>, oldList: List<TaskManagerRoute>) {
    }
}
