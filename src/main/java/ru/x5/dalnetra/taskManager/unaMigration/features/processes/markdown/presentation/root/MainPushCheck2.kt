/*
 * Push callback over the new and old stacks that does nothing with either stack.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root.DefaultMarkdownRootComponent.Config

class MainPushCheck2 : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // With only an else branch, a grown or unchanged stack leads to the same Unit result.
        when (newStack.size > oldStack.size) {
            else -> Unit
        }
    }
}
