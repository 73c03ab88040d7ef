/*
 * Builds the next config stack by appending the stored config as the new top.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

class WriteOffListPush9(
    private val configuration: DefaultWriteOffV2RootComponent.Config,
) : (List<DefaultWriteOffV2RootComponent.Config>) -> List<DefaultWriteOffV2RootComponent.Config> {

    override fun invoke(
        it: List<DefaultWriteOffV2RootComponent.Config>
    ): List<DefaultWriteOffV2RootComponent.Config> {
        // No check for an existing copy, so [C] becomes [C, C].
        return it + configuration
    }
}
