/*
 * A callback over two route stacks that returns Unit without reading or changing either list.
 */
package ru.x5.dalnetra.taskManager.root

import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute

class ExpirationDateTaskComponentPushCheck : (List<TaskManagerRoute>, List<TaskManagerRoute>) -> Unit {
    override fun invoke(first: List<TaskManagerRoute>, second: List<TaskManagerRoute>) {
    }
}
