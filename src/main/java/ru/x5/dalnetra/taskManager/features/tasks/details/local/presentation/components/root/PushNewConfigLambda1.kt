/*
 * Builds the next Config stack by appending the captured configuration unless it already sits on
 * top.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

/**
 * Не добавляет конфигурацию, если она уже на вершине стека
 */
internal class PushNewConfigLambda1(
    private val configuration: DefaultLocalInventoryRootComponent.Config,
) : (List<DefaultLocalInventoryRootComponent.Config>) -> List<DefaultLocalInventoryRootComponent.Config>  {
    /**
     * The stack must be non-empty, because last() throws on an empty list; only the top entry is
     * compared by equality.
     */
    override fun invoke(stack: List<DefaultLocalInventoryRootComponent.Config>) =
        when (stack.last()) {
            // For example, with [A, B] and configuration B, the result is [A, B]; with
            // configuration A it becomes [A, B, A].
            configuration -> stack
            else -> stack + configuration
        }
}
