/*
 * Posts a tapped url as OpenLink with an empty entity list.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

// Открываем ссылку без сущностей сообщения.
internal class OpenLinkHandler(private val component: AiChatComponent) : (String) -> Unit {
    override fun invoke(url: String) {
        // emptyList() gives the component no entities to use with this url.
        component.postIntent(
            AiChatComponent.Intent.OpenLink(url, emptyList()),
        )
    }
}
