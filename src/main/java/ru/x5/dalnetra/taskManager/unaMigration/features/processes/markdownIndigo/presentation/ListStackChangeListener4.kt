/*
 * Receives the current and previous config stacks after each change, and returns early when the
 * current stack has gained configs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

@Suppress("unused")
private object ListStackChangeListener4 : (List<DefaultMarkdownIndigoComponent.Config>, List<DefaultMarkdownIndigoComponent.Config>) -> Unit {

    /**
     * For example, a current stack of 3 against a previous stack of 2 takes the early return.
     */
    override fun invoke(currentStackSize: List<DefaultMarkdownIndigoComponent.Config>, previousStackSize: List<DefaultMarkdownIndigoComponent.Config>) {
        // Any new Child added wouldn't change anything
        if (currentStackSize.size > previousStackSize.size)
            return
    }
}
