/*
 * A callback that takes the new and old route stacks and compares their sizes, returning Unit and
 * changing neither list.
 */
package ru.x5.dalnetra.taskManager.root

import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute

class CommonScannerComponentFirstPushNewCheck : (
    List<TaskManagerRoute>,
    List<TaskManagerRoute>,
) -> Unit {
    override fun invoke(
        newStack: List<TaskManagerRoute>,
        oldStack: List<TaskManagerRoute>,
    ) {
        if (newStack.size > oldStack.size) {
        }
    }
}
