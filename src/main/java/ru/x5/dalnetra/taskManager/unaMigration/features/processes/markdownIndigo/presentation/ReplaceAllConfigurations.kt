/*
 * Ignores the current stack and returns a list of the given configurations, so replacing [A, B]
 * with [C] yields [C].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

class ReplaceAllConfigurations(
    private val configurations: Array<DefaultMarkdownIndigoComponent.Config>
) :
    (List<DefaultMarkdownIndigoComponent.Config>) -> List<DefaultMarkdownIndigoComponent.Config> {
    override fun invoke(stack: List<DefaultMarkdownIndigoComponent.Config>): List<DefaultMarkdownIndigoComponent.Config> {
        return configurations.toList()
    }
}
