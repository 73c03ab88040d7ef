/*
 * Serializable navigation destinations for the AI chat screens; each subtype carries its own
 * arguments for encoding with kotlinx.serialization.
 */
package ru.x5.dalnetra.aura.common.navigation.aichat

import kotlinx.serialization.Serializable

@Serializable
sealed interface AiChatRoute {

    @Serializable
    data class MainWithOnboarding(val question: String? = null) : AiChatRoute

    @Serializable
    data class Chat(
        val dialogParam: DialogDetailsParam? = null,
        val initialQuestion: String? = null
    ) : AiChatRoute

    @Serializable
    data class DialogsHistory(val initialQuestion: String? = null) : AiChatRoute

    @Serializable
    data class ChatHistory(val dialogParam: DialogDetailsParam) : AiChatRoute

    /**
     * Takes no arguments, so one shared instance serves every navigation to this page.
     */
    @Serializable
    data object GradePage : AiChatRoute

    @Serializable
    data class MessageGradePage(val messageGradeParams: MessageGradeParams) : AiChatRoute

    @Serializable
    data class WebView(val url: String) : AiChatRoute

    /**
     * Declared as a plain class, so equal fields do not make two instances equal, unlike the data
     * routes.
     */
    @Serializable
    class PdfViewer(
        val uri: String,
        val title: String,
        val targetPage: Int? = null
    ) : AiChatRoute
}
