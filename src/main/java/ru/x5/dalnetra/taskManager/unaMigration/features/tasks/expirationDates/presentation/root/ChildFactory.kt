/*
 * Wraps the root component's child-building method as a function value that maps a stack
 * configuration and its component context to a child.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root

import com.arkivanov.decompose.ComponentContext

class ChildFactory(private val receiver: DefaultExpirationDateTaskRootComponent) :
    (
        DefaultExpirationDateTaskRootComponent.Config,
        ComponentContext,
    ) -> ExpirationDateTaskRootComponent.Child {

    override fun invoke(
        config: DefaultExpirationDateTaskRootComponent.Config,
        componentContext: ComponentContext
    ): ExpirationDateTaskRootComponent.Child {
        // Delegates entirely to the receiver, so child creation stays in the root component and
        // this class holds no state of its own.
        return receiver.child(config, componentContext)
    }
}
