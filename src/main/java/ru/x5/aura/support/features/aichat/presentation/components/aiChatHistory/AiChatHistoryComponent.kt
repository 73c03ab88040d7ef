/*
 * Defines the contract of a screen MVI component for the AI chat history screen. State holds an
 * optional page of messages, full-text and expiration details, and loading and error flags.
 * Intents carry user actions into the component, and Routes carry navigation requests out of it.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChatHistory

import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity
import ru.x5.aura.support.features.aichat.presentation.model.FullTextMessage
import ru.x5.aura.support.features.aichat.presentation.ui.UiText
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface AiChatHistoryComponent : ScreenMviComponent<AiChatHistoryComponent.Intent, AiChatHistoryComponent.State, UiEffect, AiChatHistoryComponent.Route> {
    data class State(
        val fullTextMessage: FullTextMessage? = null,
        val dialogExpirationDetails: UiText? = null,
        val items: PagingUiState<Message>? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false
    ) : UiState {
        /**
         * This is true when the paging state is null, when its item list is null, or when that
         * list is empty. For example, items = null yields true, and so does a state whose list has
         * zero messages.
         */
        val isNullOrEmpty get() = items?.items.isNullOrEmpty()
    }

    sealed interface Intent : UiIntent {
        data object Init : Intent

        data object NextPageLoading : Intent

        data object GoBack : Intent

        data object ExitFeature : Intent

        data class ShowFullText(val fullText: FullTextMessage?) : Intent

        data class OpenPdf(
            val url: String,
            val fileName: String,
            val targetPage: Int? = null
        ) : Intent

        /**
         * Unlike Route.OpenLink, this intent also carries the message's parsed entities alongside
         * the url.
         */
        data class OpenLink(
            val url: String,
            val parsedEntities: List<MessageParsedEntity>
        ) : Intent

        data class ShowFullMessage(
            val items: List<Message>? = null,
            val fullText: FullTextMessage? = null
        ) : Intent

        data object HideFullText : Intent
    }

    sealed interface Route : UiRoute {
        data class OpenLink(val url: String) : Route

        /**
         * This is a plain class, not a data class, so two PdfViewer routes with the same uri and
         * title are not equal.
         */
        class PdfViewer(val uri: String, val title: String, val targetPage: Int? = null) : Route

        data object GoBack : Route

        data object ExitFeature : Route
    }
}
