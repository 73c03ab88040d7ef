/*
 * Pushes the held config onto a config stack only when the current top differs from it, so the
 * same config is never stacked twice in a row.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

@Suppress("unused")
private class ListPushNewConfig1(
    private val config: DefaultMarkdownIndigoComponent.Config
) : (List<DefaultMarkdownIndigoComponent.Config>) -> List<DefaultMarkdownIndigoComponent.Config> {

    /**
     * The top is compared with equals(), e.g. [A, B] with B gives [A, B] and with C gives [A, B,
     * C].
     */
    override fun invoke(
        currentStack: List<DefaultMarkdownIndigoComponent.Config>
    ): List<DefaultMarkdownIndigoComponent.Config> =
        if (currentStack.last() == config)
            currentStack
        else
            currentStack + config

}
