/*
 * Receives the old and new route lists and returns immediately without acting on either of them.
 */
package ru.x5.dalnetra.taskManager.root

import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute

internal class LocalInventoryScheduleCreateRouteListener : (List<TaskManagerRoute>, List<TaskManagerRoute>) -> Unit {
    override fun invoke(oldList: List<TaskManagerRoute>, newList: List<TaskManagerRoute>) {

    }
}
