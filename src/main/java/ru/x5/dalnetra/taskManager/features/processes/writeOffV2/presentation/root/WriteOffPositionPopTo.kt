/*
 * Truncates a config stack so that the entry at index becomes its top.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

class WriteOffPositionPopTo(
    private val index: Int
) : (List<DefaultWriteOffV2RootComponent.Config>) -> List<DefaultWriteOffV2RootComponent.Config> {

    override fun invoke(
        it: List<DefaultWriteOffV2RootComponent.Config>
    ): List<DefaultWriteOffV2RootComponent.Config> {
        // Index 1 turns [A, B, C] into [A, B]; an index past the end keeps all, and one below -1
        // makes take throw.
        return it.take(index + 1)
    }
}
