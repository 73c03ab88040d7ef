/*
 * A stack transformer that swaps the top entry for the held configuration and keeps the depth the
 * same.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

internal class ReplaceCurrentConfig(
    private val configuration: DefaultWriteOffV2RootComponent.Config,
) : (
    List<DefaultWriteOffV2RootComponent.Config>,
) -> List<DefaultWriteOffV2RootComponent.Config> {
    override fun invoke(
        it: List<DefaultWriteOffV2RootComponent.Config>,
    ): List<DefaultWriteOffV2RootComponent.Config> {
        // For example, [A, B] gives [A, C]; an empty stack gives [C], because dropLast on an empty
        // list returns an empty list.
        return it.dropLast(1) + configuration
    }
}
