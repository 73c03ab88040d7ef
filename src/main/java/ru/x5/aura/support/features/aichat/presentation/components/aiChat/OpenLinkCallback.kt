/*
 * Adapts a link-click callback that takes a URL into an OpenLink intent that also carries the
 * message's parsed entities.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import ru.x5.aura.support.features.aichat.domain.model.Message

private class OpenLinkCallback(
    private val component: AiChatComponent,
    private val message: Message,
) : (String) -> Unit {
    /**
     * Called on each click with the tapped URL.
     */
    override fun invoke(url: String) {
        component.postIntent(
            AiChatComponent.Intent.OpenLink(
                url,
                message.parsedEntities,
            ),
        )
    }
}
