/*
 * Child factory for the root's stack that hands each config and its component context to the
 * owning component's child method to build the child.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

import com.arkivanov.decompose.ComponentContext

internal class StackChildFunction(
    private val owner: DefaultBakeryPhotoTaskRootComponent
) : (DefaultBakeryPhotoTaskRootComponent.Config, ComponentContext) -> BakeryPhotoTaskRootComponent.Child {
    override fun invoke(
        config: DefaultBakeryPhotoTaskRootComponent.Config,
        context: ComponentContext
    ) = owner.child(config, context)
}
