/*
 * Builds the child for a configuration and the ComponentContext it is given by delegating to the
 * root component's child method, in the (config, context) → child shape of a Decompose child
 * factory.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import com.arkivanov.decompose.ComponentContext

internal class StackChildFactory(private val root: DefaultWriteOffRootComponent) :
    (DefaultWriteOffRootComponent.Config, ComponentContext) -> WriteOffRootComponent.Child {

    override fun invoke(
        config: DefaultWriteOffRootComponent.Config,
        context: ComponentContext
    ): WriteOffRootComponent.Child {
        return root.child(config, context)
    }
}
