/*
 * A stack transformer that keeps the entries up to and including position index and cuts
 * everything above it.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

internal class TakeFirstStackEntries(
    private val index: Int,
) : (
    List<DefaultWriteOffV2RootComponent.Config>,
) -> List<DefaultWriteOffV2RootComponent.Config> {
    override fun invoke(
        it: List<DefaultWriteOffV2RootComponent.Config>,
    ): List<DefaultWriteOffV2RootComponent.Config> {
        // For example, index 1 on [A, B, C] gives [A, B]; an index past the end keeps the whole
        // stack.
        return it.take(index + 1)
    }
}
