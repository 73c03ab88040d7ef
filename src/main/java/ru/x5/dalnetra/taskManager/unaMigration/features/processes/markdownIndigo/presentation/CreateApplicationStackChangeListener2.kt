/*
 * Receives the current and previous config stacks on each change, and returns early when the
 * current stack holds more configs than the previous one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

@Suppress("unused")
private object CreateApplicationStackChangeListener2 : (
    List<DefaultMarkdownIndigoComponent.Config>,
    List<DefaultMarkdownIndigoComponent.Config>
) -> Unit {
    /**
     * Both arguments are whole lists despite their names, and only their sizes are compared.
     */
    override fun invoke(
        currentStackSize: List<DefaultMarkdownIndigoComponent.Config>,
        previousStackSize: List<DefaultMarkdownIndigoComponent.Config>
    ) {
        // Any new Child added wouldn't change anything
        if (currentStackSize.size > previousStackSize.size)
            return
    }
}
