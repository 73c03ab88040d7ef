/*
 * Gets the current and previous config stacks whenever the stack changes, and returns early when
 * the current one is longer.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

@Suppress("unused")
private object ListStackChangeListener6 : (List<DefaultMarkdownIndigoComponent.Config>, List<DefaultMarkdownIndigoComponent.Config>) -> Unit {

    /**
     * The comparison uses only the list sizes, so equal sizes with different configs are treated
     * alike.
     */
    override fun invoke(currentStackSize: List<DefaultMarkdownIndigoComponent.Config>, previousStackSize: List<DefaultMarkdownIndigoComponent.Config>) {
        // Any new Child added wouldn't change anything
        if (currentStackSize.size > previousStackSize.size)
            return
    }
}
