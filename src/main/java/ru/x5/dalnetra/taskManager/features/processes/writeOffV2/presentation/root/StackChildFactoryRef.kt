/*
 * Wraps the root's child factory as a function object of type (Config, ComponentContext) -> Child,
 * so it can be passed as a plain function; each call forwards the configuration and context
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

import com.arkivanov.decompose.ComponentContext

/**
 * Delegates to [DefaultWriteOffV2RootComponent.stackChildFactory].
 */
internal class StackChildFactoryRef(
    private val receiver: DefaultWriteOffV2RootComponent,
) : (DefaultWriteOffV2RootComponent.Config, ComponentContext) -> WriteOffV2RootComponent.Child {

    override fun invoke(
        configuration: DefaultWriteOffV2RootComponent.Config,
        context: ComponentContext,
    ) = receiver.stackChildFactory(configuration, context)
}
