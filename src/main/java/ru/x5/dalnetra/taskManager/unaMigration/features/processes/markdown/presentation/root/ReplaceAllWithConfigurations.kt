package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

/**
 * Replaces the current navigation stack with a provided list of configurations,
 * effectively resetting the stack to the specified configurations.
 */
class ReplaceAllWithConfigurations(
    private vararg val configurations: DefaultMarkdownRootComponent.Config,
) : (List<DefaultMarkdownRootComponent.Config>) -> List<DefaultMarkdownRootComponent.Config> {

    /**
     * The incoming stack is ignored; the result is the configurations in constructor order, empty
     * if none given.
     */
    override fun invoke(stack: List<DefaultMarkdownRootComponent.Config>): List<DefaultMarkdownRootComponent.Config> =
        configurations.toList()
}
