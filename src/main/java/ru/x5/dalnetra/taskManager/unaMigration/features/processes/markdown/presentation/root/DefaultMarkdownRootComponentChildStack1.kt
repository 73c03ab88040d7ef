/*
 * Wraps the root component's createChild as a (Config, ComponentContext) -> Child function, the
 * factory shape Decompose uses to build stack children. Each call passes both arguments through
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import com.arkivanov.decompose.ComponentContext

private class DefaultMarkdownRootComponentChildStack1(
    private val rootComponent: DefaultMarkdownRootComponent
): (DefaultMarkdownRootComponent.Config, ComponentContext) -> MarkdownRootComponent.Child {

    override fun invoke(
        config: DefaultMarkdownRootComponent.Config,
        childContext: ComponentContext
    ): MarkdownRootComponent.Child = rootComponent.createChild(config, childContext)
}
