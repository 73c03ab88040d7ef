package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

import kotlin.jvm.functions.Function1

private class PushNewConfigFunction5(private val configuration: DefaultTopTaskV2RootComponent.Config) : Function1<List<DefaultTopTaskV2RootComponent.Config>, List<DefaultTopTaskV2RootComponent.Config>> {
    /**
     * last() throws NoSuchElementException on an empty stack. Only the top is compared: [A, B]
     * plus A gives [A, B, A].
     */
    override fun invoke(stack: List<DefaultTopTaskV2RootComponent.Config>): List<DefaultTopTaskV2RootComponent.Config> =
        if (stack.last() != configuration) { // Add only new configs
            stack + configuration // Return a new list with new configuration as last child
        } else {
            stack // The configuration is already on top, the stack is returned as is.
        }
}
