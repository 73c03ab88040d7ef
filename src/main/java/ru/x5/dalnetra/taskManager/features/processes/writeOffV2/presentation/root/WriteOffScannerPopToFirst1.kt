/*
 * Truncates a config stack so that the entry at index becomes the top.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

class WriteOffScannerPopToFirst1(
    private val index: Int
) : (List<DefaultWriteOffV2RootComponent.Config>) -> List<DefaultWriteOffV2RootComponent.Config> {

    override fun invoke(
        it: List<DefaultWriteOffV2RootComponent.Config>
    ): List<DefaultWriteOffV2RootComponent.Config> {
        // Index 0 turns [A, B, C] into [A]; an index past the end keeps the whole list.
        return it.take(index + 1)
    }
}
