/*
 * Adapts the root component's child method into a function value that maps a configuration and its
 * component context to a child instance.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

import com.arkivanov.decompose.ComponentContext

internal class ChildFactory(
    private val component: DefaultLocalInventoryScheduleRootComponent
) : (DefaultLocalInventoryScheduleRootComponent.Config, ComponentContext) -> LocalInventoryScheduleRootComponent.Child {
    /**
     * All work is delegated to the component; the factory keeps no state of its own.
     */
    override fun invoke(
        config: DefaultLocalInventoryScheduleRootComponent.Config,
        context: ComponentContext
    ): LocalInventoryScheduleRootComponent.Child = component.child(config, context)
}
