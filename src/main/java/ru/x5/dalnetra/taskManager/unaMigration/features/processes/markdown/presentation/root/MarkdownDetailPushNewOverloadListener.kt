/*
 * A stateless completion callback that receives the stack after and before an overload detail
 * push, in that order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

class MarkdownDetailPushNewOverloadListener : (List<DefaultMarkdownRootComponent.Config>, List<DefaultMarkdownRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultMarkdownRootComponent.Config>,
        oldStack: List<DefaultMarkdownRootComponent.Config>
    ) {
        // A larger newStack means the configuration was appended; equal sizes mean it was already
        // on top and the stack stayed the same.
        if (newStack.size > oldStack.size) {

        } else {

        }
    }
}
