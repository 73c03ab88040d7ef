/*
 * Adapts DefaultTopTaskRootComponent's child method into a function object taking a config and
 * component context, so it can be passed wherever Decompose expects a child factory.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

import com.arkivanov.decompose.ComponentContext

@Suppress("TYPE_ALIAS")
internal class ChildFactory(private val receiver: DefaultTopTaskRootComponent) :
    (DefaultTopTaskRootComponent.Config, ComponentContext) -> TopTaskRootComponent.Child {
    override operator fun invoke(
        config: DefaultTopTaskRootComponent.Config,
        componentContext: ComponentContext
    ): TopTaskRootComponent.Child =
        receiver.child(config, componentContext)
}
