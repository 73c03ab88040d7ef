/*
 * Pushes the held config onto a config stack, keeping the original list when the same config is
 * already on top.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

@Suppress("unused")
private class ListPushNewConfig5(
    private val config: DefaultMarkdownIndigoComponent.Config
) : (List<DefaultMarkdownIndigoComponent.Config>) -> List<DefaultMarkdownIndigoComponent.Config> {

    /**
     * Calling this on an empty stack fails, since last() throws NoSuchElementException before any
     * comparison is made.
     */
    override fun invoke(
        currentStack: List<DefaultMarkdownIndigoComponent.Config>
    ): List<DefaultMarkdownIndigoComponent.Config> =
        if (currentStack.last() == config)
            currentStack
        else
            currentStack + config

}
