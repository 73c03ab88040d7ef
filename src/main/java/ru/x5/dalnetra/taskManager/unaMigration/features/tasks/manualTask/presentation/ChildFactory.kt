/*
 * Adapts the root component's createChild into a function value that builds a child from a stack
 * configuration and its component context.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import com.arkivanov.decompose.ComponentContext

internal class ChildFactory(
    private val root: DefaultManualTaskRootComponent,
) : (DefaultManualTaskRootComponent.Config, ComponentContext) -> ManualTaskRootComponent.Child {
    override fun invoke(
        cfg: DefaultManualTaskRootComponent.Config,
        ctx: ComponentContext,
    ): ManualTaskRootComponent.Child = root.createChild(cfg, ctx)
}
