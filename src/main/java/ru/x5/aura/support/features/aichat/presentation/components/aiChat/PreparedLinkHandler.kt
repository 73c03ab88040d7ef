package ru.x5.aura.support.features.aichat.presentation.components.aiChat

// Открываем ссылку из подготовленного содержимого, без сущностей сообщения.
internal class PreparedLinkHandler(private val component: AiChatComponent) : (String) -> Unit {
    override fun invoke(url: String) {
        // Behaves like OpenLinkHandler: only the url is passed, with an empty entity list.
        component.postIntent(
            AiChatComponent.Intent.OpenLink(url, emptyList()),
        )
    }
}
