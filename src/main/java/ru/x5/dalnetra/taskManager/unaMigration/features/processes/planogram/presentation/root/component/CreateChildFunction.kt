/*
 * Wraps the root's createChild method as a function object of shape (Config, ComponentContext) ->
 * Child. It passes both arguments through unchanged and returns the child that the root builds.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component

import com.arkivanov.decompose.ComponentContext

class CreateChildFunction(
    private val component: DefaultPlanogramRootComponent
) : (DefaultPlanogramRootComponent.Config, ComponentContext) -> PlanogramRootComponent.Child {
    override fun invoke(
        config: DefaultPlanogramRootComponent.Config,
        componentContext: ComponentContext
    ): PlanogramRootComponent.Child = component.createChild(
        config,
        componentContext
    )

}
