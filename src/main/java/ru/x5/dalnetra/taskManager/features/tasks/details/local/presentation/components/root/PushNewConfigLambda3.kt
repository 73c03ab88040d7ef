/*
 * Builds the next Config stack by appending the captured configuration unless the top entry equals
 * it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class PushNewConfigLambda3(
    private val configuration: DefaultLocalInventoryRootComponent.Config,
) : (List<DefaultLocalInventoryRootComponent.Config>) -> List<DefaultLocalInventoryRootComponent.Config>  {
    /**
     * The stack must be non-empty, since last() throws on an empty list.
     */
    override fun invoke(stack: List<DefaultLocalInventoryRootComponent.Config>) =
        when (stack.last()) {
            // For example, with [A, B] and configuration A, the result is [A, B, A].
            configuration -> stack
            else -> stack + configuration
        }
}
