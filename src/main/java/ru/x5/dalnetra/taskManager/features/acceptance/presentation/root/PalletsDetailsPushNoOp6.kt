package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

// Completion callback of a push; nothing to do.
class PalletsDetailsPushNoOp6 : (List<Config>, List<Config>) -> Unit {

    /**
     * Both stacks are ignored, so completing this push never notifies any child.
     */
    override fun invoke(first: List<Config>, second: List<Config>) = Unit
}
