/*
 * Wraps the root component's child-building method as a plain function from a navigation Config
 * and ComponentContext to a Child, so it can be passed where a factory lambda is expected.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

import com.arkivanov.decompose.ComponentContext

internal class ChildFactory(
    private val component: UnaMigrationDefaultEquipmentTaskRootComponent
) : (UnaMigrationDefaultEquipmentTaskRootComponent.Config, ComponentContext) -> UnaMigrationEquipmentTaskRootComponent.Child {

    /**
     * Adds no logic of its own; whatever component.child returns or throws reaches the caller.
     */
    override fun invoke(
        config: UnaMigrationDefaultEquipmentTaskRootComponent.Config,
        componentContext: ComponentContext,
    ): UnaMigrationEquipmentTaskRootComponent.Child = component.child(config, componentContext)

}
