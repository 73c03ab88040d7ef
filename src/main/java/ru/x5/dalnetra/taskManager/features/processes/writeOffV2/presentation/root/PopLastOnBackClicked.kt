/*
 * A stack transformer for back clicks that removes the top entry but never empties the stack.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

internal object PopLastOnBackClicked : (
    List<DefaultWriteOffV2RootComponent.Config>,
) -> List<DefaultWriteOffV2RootComponent.Config> {
    override fun invoke(
        stack: List<DefaultWriteOffV2RootComponent.Config>,
    ): List<DefaultWriteOffV2RootComponent.Config> {
        // For example, [A, B] gives [A], [A] stays [A], and an empty stack is returned unchanged.
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
