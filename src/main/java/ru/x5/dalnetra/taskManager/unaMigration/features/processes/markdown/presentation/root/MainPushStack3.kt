/*
 * Push reducer that avoids stacking the same Config twice in a row.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root.DefaultMarkdownRootComponent.Config

class MainPushStack3(private val configuration: Config) :
    (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>) =
        when {
            // An empty stack makes last() throw. Example: [A, B] with C gives [A, B, C].
            stack.last() == configuration -> stack
            else -> stack + configuration
        }
}
