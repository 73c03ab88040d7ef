/*
 * A stack transformer that appends the held configuration, which makes it the active child.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

internal class PushConfig(
    private val configuration: DefaultWriteOffV2RootComponent.Config,
) : (
    List<DefaultWriteOffV2RootComponent.Config>,
) -> List<DefaultWriteOffV2RootComponent.Config> {
    override fun invoke(
        it: List<DefaultWriteOffV2RootComponent.Config>,
    ): List<DefaultWriteOffV2RootComponent.Config> {
        // For example, [A] gives [A, C] and an empty stack gives [C]; an equal entry already in
        // the stack is not checked for.
        return it + configuration
    }
}
