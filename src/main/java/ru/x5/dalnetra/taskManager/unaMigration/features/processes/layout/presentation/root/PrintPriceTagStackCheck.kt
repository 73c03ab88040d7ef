/*
 * Callback that receives the stack after and before a change and checks only whether the stack
 * shrank.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

private class PrintPriceTagStackCheck : Function2<List<DefaultUnaMigrationLayoutRootComponent.Config>, List<DefaultUnaMigrationLayoutRootComponent.Config>, Unit> {
    override fun invoke(
        newStack: List<DefaultUnaMigrationLayoutRootComponent.Config>,
        oldStack: List<DefaultUnaMigrationLayoutRootComponent.Config>,
    ) {
        // A shrink means the new size is smaller than the old, for example 2 against 3. Equal
        // sizes do not count as a shrink.
        if (newStack.size < oldStack.size) {
        }
    }

}
