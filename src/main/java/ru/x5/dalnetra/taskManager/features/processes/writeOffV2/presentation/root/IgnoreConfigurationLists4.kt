package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

/**
 * Completion callback used when pushing from the search product component.
 * Ignores both stacks.
 */
class IgnoreConfigurationLists4 : (List<DefaultWriteOffV2RootComponent.Config>, List<DefaultWriteOffV2RootComponent.Config>) -> Unit {
    /**
     * Does nothing with the new or old stack, so no follow-up work runs after the push.
     */
    override fun invoke(
        newStack: List<DefaultWriteOffV2RootComponent.Config>,
        oldStack: List<DefaultWriteOffV2RootComponent.Config>
    ) {
    }
}
