/*
 * Adapts the root component's child factory into a function object, so that each route and its
 * component context are passed to createChild and the resulting child is returned.
 */
package ru.x5.dalnetra.taskManager.root

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute

private class ChildCreator(
    private val receiver: DefaultTaskManagerRootComponent,
) : (TaskManagerRoute, ComponentContext) -> TaskManagerRootComponent.Child {
    override fun invoke(
        configuration: TaskManagerRoute,
        componentContext: ComponentContext,
    ): TaskManagerRootComponent.Child {
        return receiver.createChild(configuration, componentContext)
    }
}
