/*
 * Supplies a callback over the new and old config stacks that performs no action.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

class WriteOffScannerPopToFirstIgnore2 : (
    List<DefaultWriteOffV2RootComponent.Config>, List<DefaultWriteOffV2RootComponent.Config>
) -> Unit {

    override fun invoke(
        newStack: List<DefaultWriteOffV2RootComponent.Config>,
        oldStack: List<DefaultWriteOffV2RootComponent.Config>
    ) {
        // The method returns without effect whether or not the new stack is shorter than the old
        // one.
        if (newStack.size < oldStack.size) return
    }
}
