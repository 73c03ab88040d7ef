package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

// Drops the top configuration while keeping at least one on the stack.
internal object CreationComponentPopStack : (List<DefaultRequestMarkRootComponent.Config>) -> List<DefaultRequestMarkRootComponent.Config> {

    /**
     * A stack of three becomes two; one or zero entries are returned as given.
     */
    override fun invoke(stack: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack

}
