/*
 * Adapts the owner's stackChildFactory to a Function2 so it can be passed where a child-stack
 * factory is expected, turning each Config and ComponentContext into a Child.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import com.arkivanov.decompose.ComponentContext

internal class DefaultLocalInventoryRootComponentStack1(
    private val owner: DefaultLocalInventoryRootComponent,
) : Function2<DefaultLocalInventoryRootComponent.Config, ComponentContext, LocalInventoryTaskRootComponent.Child> {
    override fun invoke(
        config: DefaultLocalInventoryRootComponent.Config,
        componentContext: ComponentContext,
    ): LocalInventoryTaskRootComponent.Child = owner.stackChildFactory(config, componentContext)
}
