/*
 * Takes the new and old stacks and forwards the Created route's printed message to the root's list
 * component as a ShowInfoMessage intent.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.components.creation.MarkdownCreationComponent
import ru.x5.aura.mgk.features.markdown.presentation.components.list.MarkdownListComponent
import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

/**
 * Keeps the route that supplies the message and the root component whose list component receives
 * it.
 */
class CreationShowCreatedMessage(
    private val route: MarkdownCreationComponent.Route.Created,
    private val rootComponent: DefaultMarkdownListRootComponent,
) : (List<Config>, List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        val isPopped = newStack.size < oldStack.size
        if (isPopped) {
            // ignore
        }
        // The message is shown regardless of whether the pop actually happened
        val message = route.printedMessage
        // A null printedMessage means nothing is posted.
        if (message != null) {
            // When listComponent is null, the ?. call skips the post, so the message is not shown
            // at all.
            rootComponent.listComponent?.postIntent(MarkdownListComponent.Intent.ShowInfoMessage(message))
        }
    }
}
