/*
 * Pops the top config when the layout selection screen closes, and keeps a one-entry stack as it
 * is.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

private object LayoutSelectionPop : Function1<List<DefaultUnaMigrationLayoutRootComponent.Config>, List<DefaultUnaMigrationLayoutRootComponent.Config>> {
    /**
     * For example, [A, B, C] becomes [A, B], while a stack of size 1 or 0 is returned unchanged.
     */
    override fun invoke(
        stack: List<DefaultUnaMigrationLayoutRootComponent.Config>,
    ): List<DefaultUnaMigrationLayoutRootComponent.Config> = if (stack.size > 1) stack.dropLast(1) else stack
}
