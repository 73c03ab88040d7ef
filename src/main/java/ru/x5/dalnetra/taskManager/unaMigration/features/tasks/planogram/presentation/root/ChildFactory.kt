/*
 * Adapts the root component's child method into a two-argument function value, so a Config and a
 * ComponentContext are turned into a Child through it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import com.arkivanov.decompose.ComponentContext

internal class ChildFactory(
    private val component: UnaMigrationDefaultPlanogramTaskRootComponent
) : Function2<UnaMigrationDefaultPlanogramTaskRootComponent.Config, ComponentContext, UnaMigrationPlanogramTaskRootComponent.Child> {

    override fun invoke(
        p1: UnaMigrationDefaultPlanogramTaskRootComponent.Config,
        p2: ComponentContext
    ): UnaMigrationPlanogramTaskRootComponent.Child = component.child(p1, p2)
}
