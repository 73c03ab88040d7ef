/*
 * Adds the held config to the end of a config stack unless that config is already last, so
 * repeating the push has no effect.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

@Suppress("unused")
private class ListPushNewConfig3(
    private val config: DefaultMarkdownIndigoComponent.Config
) : (List<DefaultMarkdownIndigoComponent.Config>) -> List<DefaultMarkdownIndigoComponent.Config> {

    /**
     * Tracing [A] with config A returns [A], while [A] with config B returns the new list [A, B].
     */
    override fun invoke(
        currentStack: List<DefaultMarkdownIndigoComponent.Config>
    ): List<DefaultMarkdownIndigoComponent.Config> =
        if (currentStack.last() == config)
            currentStack
        else
            currentStack + config

}
