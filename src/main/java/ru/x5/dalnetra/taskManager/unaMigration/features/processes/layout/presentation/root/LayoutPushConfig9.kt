/*
 * Gives the stack after pushing the held config and skips the push when the top entry already
 * equals it, which avoids stacking duplicates.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

private class LayoutPushConfig9(val configuration: DefaultUnaMigrationLayoutRootComponent.Config) : Function1<List<DefaultUnaMigrationLayoutRootComponent.Config>, List<DefaultUnaMigrationLayoutRootComponent.Config>> {
    override fun invoke(
        stack: List<DefaultUnaMigrationLayoutRootComponent.Config>,
    ): List<DefaultUnaMigrationLayoutRootComponent.Config> = when {
        // An empty stack makes last() throw NoSuchElementException. For [X] and config Y the
        // result is [X, Y]; for [Y] and Y it stays [Y].
        stack.last() == configuration -> stack
        else -> stack + configuration
    }

}
