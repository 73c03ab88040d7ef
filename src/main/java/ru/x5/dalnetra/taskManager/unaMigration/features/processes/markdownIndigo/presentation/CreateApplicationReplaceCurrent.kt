/*
 * Swaps the top entry of a navigation stack for the given configuration. For example, [A, B]
 * becomes [A, C].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

class CreateApplicationReplaceCurrent(
    private val configuration: DefaultMarkdownIndigoComponent.Config
) : (List<DefaultMarkdownIndigoComponent.Config>) -> List<DefaultMarkdownIndigoComponent.Config> {

    /**
     * An empty stack stays empty after dropLast(1), so the result is [C].
     */
    override fun invoke(it: List<DefaultMarkdownIndigoComponent.Config>): List<DefaultMarkdownIndigoComponent.Config> =
        it.dropLast(1) + configuration
}
