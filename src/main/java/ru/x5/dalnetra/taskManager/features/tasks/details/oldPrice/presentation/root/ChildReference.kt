/*
 * Wraps the root component as a plain two-argument function, so navigation setup can build a child
 * from a config and context by delegating to its child method.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

import com.arkivanov.decompose.ComponentContext

private class ChildReference(
    private val component: DefaultOldPriceRootComponent,
) : (DefaultOldPriceRootComponent.Config, ComponentContext) -> OldPriceTaskRootComponent.Child {

    override fun invoke(
        config: DefaultOldPriceRootComponent.Config, componentContext: ComponentContext
    ): OldPriceTaskRootComponent.Child = component.child(config, componentContext)
}
