/*
 * Turns the root component's child method into a function value that maps a stack configuration
 * and its component context to a root child.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

import com.arkivanov.decompose.ComponentContext

private class StackChildFactory(
    private val receiver: DefaultBakeryTaskRootComponent,
) : (
    configuration: DefaultBakeryTaskRootComponent.Config,
    componentContext: ComponentContext,
) -> BakeryTaskRootComponent.Child {

    /**
     * Only delegates, so receiver.child alone decides which child a configuration produces.
     */
    override fun invoke(
        configuration: DefaultBakeryTaskRootComponent.Config,
        componentContext: ComponentContext
    ): BakeryTaskRootComponent.Child =
        receiver.child(configuration, componentContext)

}
