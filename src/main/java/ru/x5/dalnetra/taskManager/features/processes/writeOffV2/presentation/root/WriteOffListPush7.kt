/*
 * Builds the next config stack by placing the stored config after the existing entries.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

class WriteOffListPush7(
    private val configuration: DefaultWriteOffV2RootComponent.Config,
) : (List<DefaultWriteOffV2RootComponent.Config>) -> List<DefaultWriteOffV2RootComponent.Config> {

    override fun invoke(
        it: List<DefaultWriteOffV2RootComponent.Config>
    ): List<DefaultWriteOffV2RootComponent.Config> {
        // The result is a new list, so [A, B] yields [A, B, C] and the input stays [A, B].
        return it + configuration
    }
}
