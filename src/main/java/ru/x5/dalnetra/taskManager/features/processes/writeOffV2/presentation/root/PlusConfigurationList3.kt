package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

/**
 * Stack transformer used when pushing from the search product component.
 * Appends the configuration to the current stack.
 */
class PlusConfigurationList3(
    private val configuration: DefaultWriteOffV2RootComponent.Config
) : (List<DefaultWriteOffV2RootComponent.Config>) -> List<DefaultWriteOffV2RootComponent.Config> {
    /**
     * Returns a new list with the configuration appended, e.g. [A, B] gives [A, B, C]. An equal
     * entry already in the stack is kept, so duplicates are possible.
     */
    override fun invoke(it: List<DefaultWriteOffV2RootComponent.Config>) = it + configuration
}
