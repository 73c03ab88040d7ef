/*
 * Adapts the root component's stackChildFactory to the function type a child stack expects, so
 * each Config and its ComponentContext become a Child with no added logic.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

import com.arkivanov.decompose.ComponentContext

internal class StackChildFactory(
    private val component: DefaultTopTaskV2RootComponent,
) : (DefaultTopTaskV2RootComponent.Config, ComponentContext) -> TopTaskV2RootComponent.Child {

    override fun invoke(
        config: DefaultTopTaskV2RootComponent.Config,
        componentContext: ComponentContext,
    ): TopTaskV2RootComponent.Child = component.stackChildFactory(config, componentContext)
}
