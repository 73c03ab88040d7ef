/*
 * Wraps the root component as a function object that turns a Config and ComponentContext into a
 * Child, for use wherever such a factory is expected.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

import com.arkivanov.decompose.ComponentContext

internal class CreateChildReference(
    private val receiver: DefaultPollTasksRootComponent,
) : (DefaultPollTasksRootComponent.Config, ComponentContext) -> PollTasksRootComponent.Child {
    override fun invoke(
        configuration: DefaultPollTasksRootComponent.Config,
        context: ComponentContext,
    ): PollTasksRootComponent.Child {
        // Inside with(receiver), createChild resolves against the wrapped component, so that
        // component builds the child.
        with(receiver) {
            return createChild(configuration, context)
        }
    }
}
