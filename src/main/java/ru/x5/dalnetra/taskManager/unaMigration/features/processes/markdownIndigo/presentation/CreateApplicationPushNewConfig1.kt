/*
 * Appends the held config to a config stack unless it already sits on top, so repeated pushes of
 * the same config don't duplicate it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

@Suppress("unused")
private class CreateApplicationPushNewConfig1(
    private val config: DefaultMarkdownIndigoComponent.Config
) : (List<DefaultMarkdownIndigoComponent.Config>) -> List<DefaultMarkdownIndigoComponent.Config> {

    /**
     * Requires a non-empty stack, since last() throws NoSuchElementException on an empty list.
     */
    override fun invoke(
        currentStack: List<DefaultMarkdownIndigoComponent.Config>
    ): List<DefaultMarkdownIndigoComponent.Config> =
        if (currentStack.last() == config)
            currentStack
        else
            currentStack + config

}
