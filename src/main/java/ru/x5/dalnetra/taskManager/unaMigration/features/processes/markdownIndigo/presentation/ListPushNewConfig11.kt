/*
 * Returns the stack unchanged when its last config equals the held one, otherwise a new list with
 * the held config added at the end.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

@Suppress("unused")
private class ListPushNewConfig11(
    private val config: DefaultMarkdownIndigoComponent.Config
) : (List<DefaultMarkdownIndigoComponent.Config>) -> List<DefaultMarkdownIndigoComponent.Config> {

    /**
     * The stack must not be empty, because last() throws NoSuchElementException on an empty list.
     */
    override fun invoke(
        currentStack: List<DefaultMarkdownIndigoComponent.Config>
    ): List<DefaultMarkdownIndigoComponent.Config> =
        if (currentStack.last() == config)
            currentStack
        else
            currentStack + config

}
