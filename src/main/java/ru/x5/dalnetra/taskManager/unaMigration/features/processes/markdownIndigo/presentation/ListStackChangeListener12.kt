/*
 * Called with the current and previous config stacks after each change, and returns at once when
 * the current stack is larger.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

@Suppress("unused")
private object ListStackChangeListener12 : (List<DefaultMarkdownIndigoComponent.Config>, List<DefaultMarkdownIndigoComponent.Config>) -> Unit {

    /**
     * Only the sizes of the two lists are compared, not the configs they hold.
     */
    override fun invoke(currentStackSize: List<DefaultMarkdownIndigoComponent.Config>, previousStackSize: List<DefaultMarkdownIndigoComponent.Config>) {
        // Any new Child added wouldn't change anything
        if (currentStackSize.size > previousStackSize.size)
            return
    }
}
