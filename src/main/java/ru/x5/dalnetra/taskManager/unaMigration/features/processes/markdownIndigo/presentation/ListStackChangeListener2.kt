/*
 * Takes the new and old config stacks on each change, and exits early when the new one holds more
 * configs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

@Suppress("unused")
private object ListStackChangeListener2 : (List<DefaultMarkdownIndigoComponent.Config>, List<DefaultMarkdownIndigoComponent.Config>) -> Unit {

    /**
     * The parameters hold full config lists even though their names mention a size.
     */
    override fun invoke(currentStackSize: List<DefaultMarkdownIndigoComponent.Config>, previousStackSize: List<DefaultMarkdownIndigoComponent.Config>) {
        // Any new Child added wouldn't change anything
        if (currentStackSize.size > previousStackSize.size)
            return
    }
}
