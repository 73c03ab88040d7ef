/*
 * Appends the configuration unless the top entry already equals it, so pushing B onto [A, B]
 * leaves [A, B]. The stack must be non-empty because last() throws on an empty list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class ProductRecountPushNew3(
    private val configuration: DefaultLocalInventoryRootComponent.Config,
) : Function1<List<DefaultLocalInventoryRootComponent.Config>, List<DefaultLocalInventoryRootComponent.Config>> {
    override fun invoke(stack: List<DefaultLocalInventoryRootComponent.Config>): List<DefaultLocalInventoryRootComponent.Config> = if (stack.last() == configuration) stack else stack + configuration
}
